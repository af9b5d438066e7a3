/*
 * Hosts the football-like incidents summary as a sticky-header list. A factory puts the game id
 * into the fragment's arguments. Each renderView builds a fresh presenter, which loads data and
 * pushes sections back through the base fragment's view methods. The nested adapter sends header
 * rows to a holder with two text fields and child rows to an EventDescriptionView. onDestroy
 * forwards to the presenter so it drops its socket subscription.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.EventDescriptionView
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFragment.MyAdapter.HeaderViewHolder.Info
import com.velvelix.baselibrary.extentions.application
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class FootballLikeSummeryFragment : BaseStickyListFragment<Info, EventDescriptionView.Info>() {
    companion object {
        fun getInstance(myGameId: Int): FootballLikeSummeryFragment {
            val fragment = FootballLikeSummeryFragment()
            // The id travels in the arguments bundle built by InnerBaseFragment, so it must be set
            // here before the fragment is shown.
            fragment.arguments = InnerBaseFragment.getBundleForGameId(myGameId)
            return fragment
        }
    }

    private lateinit var mPresenterLike: FootballLikeSummeryFrPresenter

    override fun renderView(v: View) {
        super.renderView(v)
        // The presenter is created and started only after the base fragment has rendered, because
        // results go straight back into this view.
        initPresenter()
        mPresenterLike.onRenderView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This lets the presenter unsubscribe from the game's incident socket.
        mPresenterLike.onDestroy()
    }

    private fun initPresenter() {
        // Each renderView creates a new presenter, which injects its own interactors and loader;
        // the one of an earlier view is released first.
        if (::mPresenterLike.isInitialized) mPresenterLike.onDestroy()
        // The presenter is passed this fragment as its view and the app instance for injection.
        mPresenterLike = FootballLikeSummeryFrPresenter(this, application as MyApp)
    }

    override fun getStickyAdapter(layoutInflater: LayoutInflater): MyAdapter {
        return MyAdapter(layoutInflater)
    }

    override fun getTitle(): Int {
        return R.string.fr_name_incidents
    }

    class MyAdapter(layoutInflater: LayoutInflater) :
        StickyHeaderBaseAdapter<Info, EventDescriptionView.Info>(layoutInflater) {
        override fun getItemLayoutId(position: Int): Int {
            // Every child row uses the same layout, whatever its position.
            return R.layout.football_summery_list_item
        }

        override fun getHeaderViewHolderFor(): HeaderViewHolder {
            return HeaderViewHolder()
        }

        override fun getChildViewHolderFor(position: Int): ItemViewHolder {
            // A new holder is returned on each call, and the position is ignored.
            return ItemViewHolder()
        }

        override fun getHeaderLayoutId(): Int {
            return R.layout.football_summery_list_header
        }

        class HeaderViewHolder : BaseViewHolder<HeaderViewHolder.Info> {
            private lateinit var uValue: TextView
            private lateinit var uDescription: TextView
            override fun renderView(v: View) {
                // These lookups must run before fillView, which writes into the lateinit fields.
                uDescription = v.findViewById(R.id.description)
                uValue = v.findViewById(R.id.value)
            }

            override fun fillView(item: Info, position: Int) {
                uDescription.text = item.description
                uValue.text = item.value
            }

            /**
             * Header content is a description and a value, both shown as plain text.
             */
            data class Info(val description: String, val value: String)
        }

        class ItemViewHolder : BaseViewHolder<EventDescriptionView.Info> {
            lateinit var uDescView: EventDescriptionView

            override fun renderView(v: View) {
                uDescView = v.findViewById(R.id.description_layout)
            }

            override fun fillView(item: EventDescriptionView.Info, position: Int) {
                // Rendering of the child row is left entirely to EventDescriptionView.fillInfo.
                uDescView.fillInfo(item)
            }
        }
    }
}
