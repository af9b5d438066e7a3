/*
 * Drives the main standings screen. On render it sets the shared header to the tab-menu state,
 * asks the data interactor for the main list using a localized favourites label, and hands the
 * result to the view. A tapped item either opens a deeper list or starts a tournament-details
 * request, and the number of details returned picks the standing, draw or division-detail page.
 * One isRequestLoading flag is set before that request and cleared in its callback, so taps are
 * ignored while a request is outstanding. Dependencies are field-injected in init, so they are
 * ready as soon as construction ends.
 */
package com.talneza.hotscore.ui.fragments.standing

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.converters.StandingConverter
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class StandingPresenter(
    private val view: StandingView,
    myApp: MyApp
) : BasePresenter(), StickyHeaderBaseAdapter.OnItemClicked<StandingMainAdapter.Info> {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor

    @Inject
    lateinit var headerInteractor: ApplicationHeaderInteractor

    /**
     * Shared guard checked by both onItemClicked and onStandingInnerItemChosen, so only one
     * details request runs at a time.
     */
    private var isRequestLoading = false

    init {
        // Must run before onRenderView, because reading the lateinit interactors before injection
        // throws.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val favDivisions = view.getString(R.string.all_divition_fav_competitions)

        updateHeaderState(MainHeader.State.OTHER_TAB_MENU)

        appDataInteractor.getStandingMainData(favDivisions) {
            view.onDataReady(it)
        }
    }

    override fun onItemClicked(
        item: StandingMainAdapter.Info,
        position: Int
    ) {
        if (isRequestLoading)
            return

        // Items with children open another list level, while leaf items go straight to the details
        // request.
        if (item.hasChildren)
            pushStandingInnerPage(item.id)
        else {
            onStandingInnerItemChosen(item.id)
        }
    }

    private fun pushStandingInnerPage(id: Int) {
        view.pushStandingInnerPage(id)
    }

    private fun updateHeaderState(state: MainHeader.State) {
        headerInteractor.updateState(state)
        headerInteractor.updateTitle("STANDINGS")
    }

    /**
     * The top fragment is removed first, so hasInnerFragment reflects what remains: STANDING_INNER
     * if another inner page is still shown, otherwise the tab menu.
     */
    fun onActivityBackPressedPassed() {
        view.removeCurrentFragment()

        if (view.hasInnerFragment())
            updateHeaderState(MainHeader.State.STANDING_INNER)
        else
            updateHeaderState(MainHeader.State.OTHER_TAB_MENU)
    }

    fun onStandingInnerItemChosen(tournamentId: Int) {
        if (!isRequestLoading) getTournamentDetails(tournamentId)
    }

    /**
     * The inner item already carries its type, so no request is made and the loading flag is not
     * consulted.
     */
    fun onTournamentInnerItemChosen(item: StandingInnerAdapter.Info
    ) {
        pushTournamentInnerFragment(item.id, item.type)
    }

    private fun getTournamentDetails(tournamentId: Int) {
        // Reset inside the callback on every outcome, including errors, so a failed request does
        // not block later taps.
        isRequestLoading = true
        appDataInteractor.getTournamentDetailsFor(tournamentId) { details, err ->
            isRequestLoading = false
            // An error, a null result or an empty list shows a message. Exactly one detail is
            // converted to a page type. Two or more, for example three divisions, open the
            // division detail page with the whole list.
            if (err != null || details == null || details.isEmpty())
                view.showError("No information available")
            else if (details.size == 1) {
                val detail = details[0]
                val pageDetails = StandingConverter.getItemType(detail)

                pushTournamentInnerFragment(tournamentId, pageDetails)
            }
            else
                view.pushDivisionDetailPage(tournamentId, details)
        }
    }

    private fun pushTournamentInnerFragment(
        tournamentId: Int,
        tournamentType: String?
    ) {
        // A missing type is treated like a plain standing table
        if (tournamentType == null || tournamentType == "standing")
            // Any other non-null type goes to the draw page together with that type string.
            view.pushDivisionStandingPage(tournamentId)
        else
            view.pushDivisionDrawPage(tournamentId, tournamentType)
    }

}
