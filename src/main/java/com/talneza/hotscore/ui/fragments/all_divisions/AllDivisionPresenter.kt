/*
 * Drives the all-divisions screen. On render it sets the shared header to the sport's name and
 * date, then asks the data interactor for that sport's stages, and results come back through the
 * MainPageDataCallback methods. Once items arrive it subscribes for per-item updates, which onNext
 * pushes into the view until onDestroy unsubscribes. Tapping a division or the all-games entry
 * opens an inner fragment and switches the header, and a back press removes it and restores the
 * header.
 */
package com.talneza.hotscore.ui.fragments.all_divisions

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.data.MainPageDataCallback
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.fragments.division_innner.DivisionInnerFragment
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class AllDivisionPresenter(private val view: AllDivisionView, myApp: MyApp)
    : BasePresenter(), MainPageDataCallback, Observer<DivisionListItem.Info> {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor

    @Inject
    lateinit var headerInteractor: ApplicationHeaderInteractor

    init {
        // Injection runs during construction, so the lateinit interactors are set before any
        // lifecycle method reads them.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val extraSportSlug = view.getExtraSportSlug()
        notifyHeaderForStateChange(MainHeader.State.ALL_DIVISION,
                appDataInteractor.getSportNameFor(extraSportSlug))
        // The same stored current date drives both the header text and this request.
        val date = getDateLong()
        appDataInteractor.getStageListFor(extraSportSlug, date, this)
    }

    override fun onMainPageItemsReady(
            headerInfo: DivisionListItem.Info,
            items: List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>
    ) {
        view.updateAllGamesHeader(headerInfo)
        view.onDataReady(items)
        view.hideEmptyPage()
        // Subscribing happens only here, after a successful load, so an error or empty page leaves
        // the screen without live updates.
        appDataInteractor.subscribeForCurrentSport(this)
    }

    override fun onMainPageError(errDesc: String) {
        view.showError(errDesc)
    }

    override fun onEmptyPage() {
        view.showEmptyPage()
    }

    private fun getDateLong(): Long {
        return appDataInteractor.appData.curDate
    }

    fun onAdapterItemClicked(item: DivisionListItem.Info) {
        pushDivisionInnerFragment(item.tournamentId, item.id)
    }

    fun onAllGameClicked() {
        // Passes the fixed all-division ids from DivisionInnerFragment and Constants in place of a
        // tapped item's ids.
        pushDivisionInnerFragment(DivisionInnerFragment.ALL_DIVISION_ID, Constants.ALL_DIVISION_ALL_SUBSCRIPTION_STAGE_ID)
    }

    private fun pushDivisionInnerFragment(tournamentId: Int, stageId: Int) {
        view.pushDivisionInnerFragmentFor(tournamentId, stageId)
        // The inner header title is looked up by passing the stage id to
        // getStageNameForTournamentId.
        notifyHeaderForStateChange(MainHeader.State.DIVISION_INNER,
                appDataInteractor.getStageNameForTournamentId(stageId))
    }

    override fun onDestroy() {
        appDataInteractor.unsubscribeForDivisionItemInfo(this)
    }

    override fun onNext(next: DivisionListItem.Info) {
        view.updateDivisionListItemInfo(next)
    }

    fun onActivityBackPressed() {
        view.removeInnerFragment()
        notifyHeaderForStateChange(MainHeader.State.ALL_DIVISION,
                appDataInteractor.getSportNameFor(view.getExtraSportSlug()))
        // Hands this presenter back to the interactor as the data callback after the header is
        // restored.
        appDataInteractor.updateCurrentDataIn(this)
    }

    /**
     * Updates state, then title, then date; the date string is re-derived from the stored current
     * date on every call.
     */
    private fun notifyHeaderForStateChange(newState: MainHeader.State, name: String) {
        headerInteractor.updateState(newState)
        headerInteractor.updateTitle(name)
        headerInteractor.updateDate(getHeaderViewDate())
    }

    private fun getHeaderViewDate(): String {
        val forDate = getDateLong()
        return DateStringFormatter.convertDateMilliInfoMainHeaderDate(forDate)
    }

}
