/*
 * Shows a competition's top scorers in a sticky-header list built by StandingDataAdapter. After
 * the base fragment renders the view, a TopScorerPresenter is created with this fragment as its
 * view and pushes the loaded rows back through that interface.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.top_scorer

import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragment
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.velvelix.baselibrary.extentions.application

class TopScorerFragment : BaseStickyListFragment<StandingDataAdapter.Info, StandingDataAdapter.Info>() {

    lateinit var presenter: TopScorerPresenter

    override fun renderView(v: View) {
        super.renderView(v)
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        // This standalone cast lets `this` be passed as the view interface below, and it throws
        // ClassCastException if the base fragment does not implement that interface.
        this as BaseStickyListFragmentView<StandingDataAdapter.Info, StandingDataAdapter.Info>
        presenter = TopScorerPresenter(this, application as MyApp)
        presenter.onRenderView()
    }

    override fun getStickyAdapter(layoutInflater: LayoutInflater) = StandingDataAdapter(layoutInflater)

    companion object {
        const val FRAGMENT_TAG = "3"
        fun getInstance(): Fragment {
            return TopScorerFragment()
        }
    }

}
