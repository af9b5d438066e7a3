/*
 * Loads the standings for the tabbed standings screen and builds one StandingDataFragment per tab
 * from the tab's id. AppDataInteractor is injected in init, so loading can start right after
 * construction.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.standing

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataFragment
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragmentView
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class CompetitionInnerStandingPresenter(private val view: TabBaseFragmentView, myApp: MyApp) : BasePresenter() {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        // No loading indicator or header state is set here; the data goes to the view as soon as
        // the callback runs.
        appDataInteractor.getCompetitionInnerStandingDataIn {
            view.pushData(it)
        }
    }

    fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): StandingDataFragment {
        return StandingDataFragment.getInstance(info.id)
    }

}
