/*
 * Shows a list of string headers with rows beneath them, where each row is either an H2HLayout
 * entry or a "show more" row. On renderView the fragment connects the adapter's click callback to
 * itself and then creates and starts H2HInnerPresenter, which fills the list through the base
 * view. Clicking an entry opens SportInnerActivity for that entry's id. getInstance stores the
 * game id and tab name in the arguments, and the presenter reads both back.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.activities.inner.SportInnerActivity
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.H2HLayout
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.getApplication
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class H2HInnerFragment : BaseStickyListFragment<String, H2HInnerFragment.Info>(),
    StickyHeaderBaseAdapter.OnItemClicked<H2HInnerFragment.Info> {
    private lateinit var presenter: H2HInnerPresenter

    override fun getStickyAdapter(layoutInflater: LayoutInflater): StickyHeaderBaseAdapter<String, Info> {
        return MyAdapter(layoutInflater)
    }

    override fun renderView(v: View) {
        super.renderView(v)
        // The callback is attached before the presenter starts loading, so rows bound from the
        // first result already report clicks to this fragment.
        setAdapterCallback()
        startPresenter()
    }

    private fun setAdapterCallback() {
        adapter.infoClickedCallback = this
    }

    private fun startPresenter() {
        initPresenter()
        presenter.onRenderView()
    }

    private fun initPresenter() {
        // A new presenter is built on each renderView call, and it injects its dependencies from
        // the MyApp component.
        presenter = H2HInnerPresenter(this, getApplication() as MyApp)
    }

    inner class MyAdapter(layoutInflater: LayoutInflater) : StickyHeaderBaseAdapter<String, Info>(layoutInflater) {
        override fun getItemLayoutId(position: Int): Int {
            val item = getItem(position)
            // This choice must match getChildViewHolder below. ChildViewHolder casts its view to
            // H2HLayout, so an h2h_show_more view given to it would throw.
            return if (item.isShowMore) R.layout.h2h_show_more else R.layout.h2h_item
        }

        override fun getChildViewHolderFor(position: Int): BaseViewHolder<Info> {
            return getChildViewHolder(getItem(position))
        }

        private fun getChildViewHolder(info: Info): BaseViewHolder<Info> {
            // Show-more items get the holder that never reads item.info, because info throws on
            // those items.
            return if (info.isShowMore) ShowMoreChildViewHolder() else ChildViewHolder()
        }

        override fun getHeaderViewHolderFor(): HeaderViewHolder {
            return HeaderViewHolder()
        }

        override fun getHeaderLayoutId(): Int {
            return R.layout.h2h_header_view
        }

        inner class HeaderViewHolder : BaseViewHolder<String> {
            lateinit var uTitle: TextView

            override fun renderView(v: View) {
                // The header layout's root view must be a TextView, or this cast throws
                // ClassCastException.
                uTitle = v as TextView
            }

            override fun fillView(item: String, position: Int) {
                uTitle.text = item
            }
        }

        inner class ChildViewHolder : BaseViewHolder<Info> {
            lateinit var uH2HLayout: H2HLayout

            override fun renderView(v: View) {
                uH2HLayout = v as H2HLayout
            }

            override fun fillView(item: Info, position: Int) {
                uH2HLayout.fillInfo(item.info)

                // The listener is replaced on every bind, so a recycled view reports the item and
                // position of its latest bind.
                uH2HLayout.setOnClickListener {
                    infoClickedCallback?.onItemClicked(item, position)
                }
            }
        }

        inner class ShowMoreChildViewHolder : BaseViewHolder<Info> {
            lateinit var uContainer: View

            override fun renderView(v: View) {
                uContainer = v
            }

            override fun fillView(item: Info, position: Int) {
                uContainer.setOnClickListener {
                    infoClickedCallback?.onItemClicked(item, position)
                }
            }

        }
    }

    override fun onItemClicked(item: Info, position: Int) {
        // Show-more rows are filtered out here. This stops item.info from being read on an empty
        // entry, and only real rows start SportInnerActivity with their id.
        if (!item.isShowMore)
            SportInnerActivity.start(context, item.info.id)
    }

    // An item without actual info stands for the "show more" row
    class Info(private val actualInfo: H2HLayout.Info? = null) {
        /**
         * Callers must check isShowMore first, because on a show-more item the !! throws
         * NullPointerException.
         */
        val info: H2HLayout.Info
            get() {
                return actualInfo!!
            }

        val isShowMore: Boolean
            get() {
                return actualInfo == null
            }
    }

    companion object {
        const val BUNDLE_TAB_NAME = "tab_name"

        /**
         * The bundle from InnerBaseFragment carries the game id, and the tab name is added under
         * BUNDLE_TAB_NAME. H2HInnerPresenter reads both from the passed data.
         */
        fun getInstance(myGameId: Int, name: String): H2HInnerFragment {
            val f = H2HInnerFragment()

            val bundle = InnerBaseFragment.getBundleForGameId(myGameId)
            bundle.putString(BUNDLE_TAB_NAME, name)

            f.arguments = bundle
            return f
        }
    }
}
