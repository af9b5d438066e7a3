/*
 * Drives the competition container. On render it switches the app header to the inner-standing
 * state, reads the competition id from the view's bundle and shows loading while AppDataInteractor
 * fetches standing data, then pushes the result and hides loading; it also picks the fragment for
 * each tab id.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.container

import android.support.v4.app.Fragment
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.result.CompetitionInnerResultsFragment
import com.talneza.hotscore.ui.fragments.competition_inner.standing.CompetitionInnerStandingFragment
import com.talneza.hotscore.ui.fragments.competition_inner.top_scorer.TopScorerFragment
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragmentView
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class CompetitionContainerPresenter(private val view: TabBaseFragmentView, myApp: MyApp): BasePresenter() {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor

    @Inject
    lateinit var appHeader: ApplicationHeaderInteractor

    init {
        // Injection must run here, before onRenderView touches the lateinit interactors.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        appHeader.updateState(MainHeader.State.STANDING_INNER)
        // A missing bundle and a missing key both fall back to "", so the fetch always gets a
        // non-null id.
        val id = view.getBundleData()?.getString(CompetitionContainerFragment.BUNDLE_COMPETITION_ID, "") ?: ""
        view.startLoading()
        appDataInteractor.getCompetitionStandingDataForIn(id) {
            view.pushData(it)
            // Loading is stopped inside the callback, after the data is pushed, so the indicator
            // stays up until the result arrives.
            view.stopLoading()
        }
    }

    // Tab id "2" shows results, "3" top scorers, any other id the standings
    fun getFragmentFromInfo(info: TabLayoutForTabFragments.Info): Fragment {
        return when(info.id) {
            "1" -> CompetitionInnerStandingFragment() as Fragment
            "2" -> CompetitionInnerResultsFragment() as Fragment
            "3" -> TopScorerFragment.getInstance() as Fragment
            else -> CompetitionInnerStandingFragment() as Fragment
        }
    }
}
