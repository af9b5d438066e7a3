/*
 * Generic base fragment that renders header and field items in a sticky-header list and serves as
 * the BaseStickyListFragmentView for a presenter. renderView binds the list and the empty-message
 * view, then builds the adapter from the subclass's getStickyAdapter. After that, the presenter
 * pushes whole item lists through loadContent and switches between the list and the empty message.
 * Results computed off the main thread go through tryRunOnUIThread.
 */
package com.talneza.hotscore.ui.fragments.base.inner_with_sport_id

import android.os.Bundle
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.getLayoutInflater

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

abstract class BaseStickyListFragment<StickyHeaderInfo, StickyFieldInfo> : InnerBaseFragment(),
    BaseStickyListFragmentView<StickyHeaderInfo, StickyFieldInfo> {

    // VARIABLES
    lateinit var adapter: StickyHeaderBaseAdapter<StickyHeaderInfo, StickyFieldInfo>
    override fun getLayoutId() = R.layout.base_sticky_fragment

    // VIEWS
    private lateinit var uStickyHeader: StickyListHeadersListView
    private lateinit var uEmptyLayout: TextView // Displayed when there is no content

    // METHODS
    override fun renderView(v: View) {
        // The views have to be bound before initAdapter, because that method attaches the adapter
        // to uStickyHeader.
        inflateViews(v)
        initAdapter()
    }

    private fun inflateViews(v: View) {
        uStickyHeader = v.findViewById(R.id.sticky_header)
        uEmptyLayout = v.findViewById(R.id.empty_content_layout)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initAdapter() {
        adapter = getStickyAdapter(context!!.getLayoutInflater())
        // The cast is needed because setAdapter takes a StickyListHeadersAdapter; an adapter that
        // lacks that interface throws ClassCastException.
        uStickyHeader.setAdapter(adapter as StickyListHeadersAdapter)
    }

    abstract fun getStickyAdapter(layoutInflater: LayoutInflater): StickyHeaderBaseAdapter<StickyHeaderInfo, StickyFieldInfo>

    override fun loadContent(itemList: List<StickyHeaderBaseAdapter.ItemInfo<StickyHeaderInfo, StickyFieldInfo>>) {
        // Each call swaps in the full list rather than merging, and it only works once renderView
        // has created the adapter.
        adapter.replaceItems(itemList)
    }

    override fun getPassedData(): Bundle = arguments

    override fun showEmptyLayout(@StringRes textResId: Int) {
        // The list and the empty text are always toggled together, so only one of them is visible.
        uStickyHeader.visibility = View.GONE
        uEmptyLayout.visibility = View.VISIBLE
        uEmptyLayout.setText(textResId)
    }

    override fun hideEmptyLayout() {
        uStickyHeader.visibility = View.VISIBLE
        uEmptyLayout.visibility = View.GONE
    }

    override fun tryRunOnUIThread(action: () -> Unit) {
        // When the fragment is detached, activity is null and the action never runs.
        activity?.runOnUiThread { action() }
    }

    /**
     * 0 is never a valid Android resource id, so this fragment supplies no title resource.
     */
    override fun getTitle(): Int = 0
}
