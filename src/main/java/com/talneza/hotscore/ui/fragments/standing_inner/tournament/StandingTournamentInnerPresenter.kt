/*
 * Fills the sticky-list view with one tournament's details. On render it takes the tournament id
 * from the view's passed data and loads the interactor's result for that id directly into the
 * view, with no callback. It then switches the app header to STANDING_INNER.
 */
package com.talneza.hotscore.ui.fragments.standing_inner.tournament

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentPresenter
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter

import javax.inject.Inject

class StandingTournamentInnerPresenter(view : BaseStickyListFragmentView<ImageWithName.Info,
        StandingInnerAdapter.Info>, myApp: MyApp) :
        BaseStickyListFragmentPresenter<ImageWithName.Info, StandingInnerAdapter.Info>(view) {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor
    @Inject
    lateinit var appHeader: ApplicationHeaderInteractor

    /**
     * The injected fields must be set here, because onRenderView uses both of them.
     */
    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        // Unlike the country presenter there is no -1 fallback: if the passed data is null, the !!
        // throws.
        val pickedId : Int = view.getPassedData()!!.getInt(StandingTournamentInnerFragment.BUNDLE_TOURNAMENT_ID)

        view.loadContent(appDataInteractor.getCurrentTournamentDetails(pickedId))
        // The header changes after the content is loaded, the reverse of the country presenter's
        // order.
        appHeader.updateState(MainHeader.State.STANDING_INNER)
    }
}
