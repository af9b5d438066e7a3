/*
 * Base fragment for a list of games with sticky headers, plus a text view shown when there is
 * nothing to list. renderView finds both views first and then asks the subclass for the adapter
 * through getAdapter. The fragment passes itself in as the favourite-change callback and also
 * registers itself as the item-click callback. A click opens SportInnerActivity for that game's
 * id. updateAdapterItemFor moves single-item updates onto the UI thread.
 */
package com.talneza.hotscore.ui.fragments.base.game_list

import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.activities.inner.SportInnerActivity
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.GameListAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.velvelix.baselibrary.extentions.getLayoutInflater
import com.velvelix.baselibrary.ui.BaseFragment

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

abstract class BaseGameListFragment : BaseFragment(),
    StickyHeaderBaseAdapter.OnItemClicked<ActiveGameLayout.Info>,
    GameLayout.FavouriteChangeCallback {

    override fun getLayoutId() = R.layout.fr_base_game_list
    protected lateinit var stickyAdapter: GameListAdapter
    lateinit var uStickyHeader: StickyListHeadersListView
    private lateinit var uEmptyPage: TextView

    override fun renderView(v: View) {
        // This must run before initStickyAdapter, because uStickyHeader is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        inflateViews(v)
        initStickyAdapter()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initStickyAdapter() {
        stickyAdapter = getAdapter(context!!.getLayoutInflater(), this)
        stickyAdapter.infoClickedCallback = this
        // setAdapter accepts a StickyListHeadersAdapter, so the adapter is cast; an adapter that
        // does not implement it fails here with ClassCastException.
        uStickyHeader.setAdapter(stickyAdapter as StickyListHeadersAdapter)
    }

    /**
     * Overrides need to call super, or renderView's adapter setup reaches an uninitialized
     * uStickyHeader.
     */
    protected open fun inflateViews(v: View) {
        uStickyHeader = v.findViewById(R.id.sticky_header)
        uEmptyPage = v.findViewById(R.id.empty_content_layout)
    }

    fun showEmptyPage(@StringRes emptyTextResId: Int) {
        // Only the empty text view changes here; the list's visibility is left as it is.
        uEmptyPage.setText(emptyTextResId)
        uEmptyPage.visibility = View.VISIBLE
    }

    fun hideEmptyPage() {
        uEmptyPage.visibility = View.GONE
    }

    abstract fun getAdapter(layoutInflater: LayoutInflater, favCallback: GameLayout.FavouriteChangeCallback): GameListAdapter

    override fun onItemClicked(item: ActiveGameLayout.Info, position: Int) {
        SportInnerActivity.start(context!!, item.gameInfo.gameId)
    }

    protected open fun updateAdapterItemFor(item: ActiveGameLayout.Info) {
        // When the fragment has no activity, the update is dropped without error.
        activity?.runOnUiThread {
            stickyAdapter.updateItemFor(item)
        }
    }
}
