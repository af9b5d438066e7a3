/*
 * Drives the main screen: on render it links the header to the view, gives the loader the view's
 * fragment manager, builds the sport and date menus, sets the chosen date to now and starts
 * watching favourites. Sport, date and bottom-tab picks write the current sport and date into the
 * shared AppData and the header, then push the matching fragment. Picks that keep the same sport
 * or day are ignored. Favourite changes arrive through onNext and update the tab count, and the
 * subscription is dropped in onDestroy.
 */
package com.talneza.hotscore.ui.activities.main_page

import android.support.v4.app.FragmentManager

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppData
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor
import com.talneza.hotscore.models.view.DateMenuItemModel
import com.talneza.hotscore.models.view.SportMenuListModel
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.custom.layout.LocalImageWithName
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.custom.layout.custom.MainTabLayout
import com.talneza.hotscore.ui.fragments.favourite_fragments.my_game.MyGameFragment
import com.talneza.hotscore.ui.fragments.live.LiveGameFragment
import com.talneza.hotscore.ui.fragments.standing.StandingFragment
import com.talneza.hotscore.ui.loader.Loader
import com.talneza.hotscore.utils.CalendarUtils
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class MainPresenter(private val view: MainActView, myApp: MyApp) : BasePresenter(), Observer<List<Int>> {
    /**
     * These are filled by the injection in init, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var headerInteractor: ApplicationHeaderInteractor
    @Inject lateinit var appData: AppData
    @Inject lateinit var appDataInteractor: AppDataInteractor
    @Inject lateinit var favouriteInteractor: FavouriteInteractor
    @Inject lateinit var loaderInteractor: Loader

    init { myApp.appComponent.inject(this) }

    override fun onRenderView() {
        view.registerHeaderIn(headerInteractor)
        updateLoader(view.getFragmentManagerForLoader())

        startGettingMenuItems()
    }

    fun onResume() {
        // Each resume hands the loader whatever fragment manager the view returns now, not the one
        // captured at render.
        updateLoader(view.getFragmentManagerForLoader())
    }

    private fun updateLoader(frManager: FragmentManager) {
        loaderInteractor.updateFragmentManager(frManager)
    }

    private fun startGettingMenuItems() {
        headerInteractor.updateState(MainHeader.State.ALL_DIVISION)
        view.updateSportMenuItems()
        view.initDateMenu()
        // The start date is the current system time, written to AppData, the calendar and the
        // header in one step.
        updateCurrentDate(getSystemTime())
        updateFavouriteItemsInTab()
    }

    fun onBackPressed() {
        view.passBackPressToInnerFragmentIfPossible()
    }

    override fun onDestroy() {
        super.onDestroy()
        favouriteInteractor.unSubscribeFavourites(this)
    }

    private fun updateFavouriteItemsInTab() {
        // The count is set from the favourites held now before subscribing, so the tab is right
        // before the first onNext arrives.
        updateFavouriteItemCount(favouriteInteractor.getFavouredGames().size)
        favouriteInteractor.subscribeFavourites(this)
    }

    override fun onNext(next: List<Int>) {
        // The count is the list's size, so a list of three game ids shows 3.
        updateFavouriteItemCount(next.size)
    }

    private fun updateFavouriteItemCount(count: Int) {
        view.updateFavouriteCount(count)
    }

    fun onSportMenuItemSelected(item: SportMenuListModel) {
        // Only the slug is compared, so picking an item whose slug matches the current sport
        // changes nothing, even with a different name or id.
        if (!isSameSportItem(item)) {
            headerInteractor.updateState(MainHeader.State.ALL_DIVISION)
            headerInteractor.updateTitle(item.name)

            // A new sport also resets the date to now and the bottom tab to the first one.
            appData.updateCurData(item.id, item.slug, getSystemTime())
            // This reads back curDate, which updateCurData has just set to the system time.
            updateCurrentDate(appData.curDate)
            view.updateBottomTab(MainTabLayout.FR_MAIN)
            showAllDivisionFragment()
        }
    }

    private fun isSameSportItem(item: SportMenuListModel): Boolean {
        val slug = item.slug
        return slug == appData.curSportSlug
    }

    fun onDateMenuItemSelected(menuItem: DateMenuItemModel) {
        // The check is by calendar day, so picking another time on the same day does nothing.
        if (!isSameDayAsCurrentChosenDate(menuItem.dateMilli)) {
            updateCurrentDate(menuItem.dateMilli)
            showAllDivisionFragment()
        }
    }



    private fun updateCurrentDate(dateMilli: Long) {
        // AppData is written first, so the header text and later fragment pushes read the new
        // date.
        appData.curDate = dateMilli
        view.updateDateInCalendarWithNoCallback(dateMilli)

        val headerViewDateFrom = getHeaderViewDateFrom(dateMilli)
        headerInteractor.updateDate(headerViewDateFrom)
    }

    private fun getHeaderViewDateFrom(currentDate: Long): String {
        return DateStringFormatter.convertDateMilliInfoMainHeaderDate(currentDate)
    }

    private fun showAllDivisionFragment() {
        // This reads curSportSlug from AppData, so callers must update the sport before calling
        // it.
        view.pushAllDivisionFragmentForSportWith(appData.curSportSlug)
    }

    private fun isSameDayAsCurrentChosenDate(timeMilli: Long): Boolean {
        return CalendarUtils.isSameDay(timeMilli, appData.curDate)
    }

    fun onTabSelected(info: LocalImageWithName.Info?) {
        // A null tab is ignored and leaves the header state as it was.
        if (info == null) return

        val state = pushFragmentForTab(info)
        headerInteractor.updateState(state)
    }

    private fun pushFragmentForTab(info: LocalImageWithName.Info): MainHeader.State {
        // Id 1 shows live games, 2 or 3 show my games, and 4 shows standings. Any other id, for
        // example 7, shows all divisions and is the only case that returns ALL_DIVISION.
        when (info.id) {
            1 -> view.pushLiveGameFragment(LiveGameFragment.getInstance())
            2, 3 -> view.pushMyGameFragment(MyGameFragment.getInstance())
            4 -> {
                view.pushStandingsFragment(StandingFragment.getInstance())
                return MainHeader.State.OTHER_TAB_MENU
            }
            else -> {
                showAllDivisionFragment()
                return MainHeader.State.ALL_DIVISION
            }
        }
        // Ids 1, 2 and 3 reach this line and set the header to OTHER_TAB_MENU.
        return MainHeader.State.OTHER_TAB_MENU
    }

    private fun getSystemTime(): Long = System.currentTimeMillis()

    fun onSearchClicked() {
    }
}
