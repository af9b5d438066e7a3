/*
 * Fills the standings list from the app's data interactor. The constructor injects
 * appDataInteractor through the app component, so the interactor is set before onRenderView uses
 * it.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.standing

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class StandingDataPresenter(private val view: BaseStickyListFragmentView<StandingDataAdapter.Info, StandingDataAdapter.Info>,
                            myApp: MyApp) : BasePresenter() {

    @Inject lateinit var appDataInteractor: AppDataInteractor

    init {
        myApp.appComponent.inject(this@StandingDataPresenter)
    }

    override fun onRenderView() {
        // If the arguments or the key are missing, an empty string is passed to
        // getCompetitionStandingDataFor.
        view.loadContent(appDataInteractor.getCompetitionStandingDataFor(view.getPassedData()?.getString(StandingDataFragment.BUNDLE_MY_DATA_KEY, "") ?: ""))
    }
}
