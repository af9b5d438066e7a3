/*
 * Loads the draw data for one competition and maps each tab to its page fragment. The interactors
 * are injected in init, so they are ready when onRenderView runs. onRenderView sets the header
 * state, reads the id and draw type from the view's bundle, and brackets the data request with the
 * loading indicator.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.draw

import android.support.v4.app.Fragment

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataFragment
import com.talneza.hotscore.ui.fragments.competition_inner.top_scorer.TopScorerFragment
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragmentView
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class CompetitionInnerDrawPresenter(private val view: TabBaseFragmentView, myApp: MyApp) : BasePresenter() {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor
    @Inject
    lateinit var appHeader: ApplicationHeaderInteractor

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        appHeader.updateState(MainHeader.State.STANDING_INNER)
        // If the bundle or a key is missing, the value becomes an empty string rather than null,
        // and it is still passed to the interactor.
        val competitionId = view.getBundleData()?.getString(CompetitionInnerDrawFragment.BUNDLE_COMPETITION_ID) ?: ""
        val drawType = view.getBundleData()?.getString(CompetitionInnerDrawFragment.BUNDLE_DRAW_TYPE) ?: ""
        view.startLoading()
        // Loading stops only when this callback runs, after the data has been pushed.
        appDataInteractor.getCompetitionInnerDrawDataIn(competitionId, drawType) {
            view.pushData(it)
            view.stopLoading()
        }
    }

    fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): Fragment {
        // An id of "3" gets TopScorerFragment; every other id goes to DrawDataFragment.
        return when (info.id) {
            "3" -> TopScorerFragment.getInstance()
            else -> DrawDataFragment.getInstance(info.id)
        }
    }

}
