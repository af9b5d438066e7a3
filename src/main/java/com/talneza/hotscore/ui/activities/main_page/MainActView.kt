/*
 * Declares what the main screen's view must offer: showing one of several content fragments in a
 * single container, keeping the date menu, sport menu, bottom tab and favourite count in step, and
 * giving its header to an interactor.
 */
package com.talneza.hotscore.ui.activities.main_page

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.ui.fragments.favourite_fragments.my_game.MyGameFragment
import com.talneza.hotscore.ui.fragments.live.LiveGameFragment
import com.talneza.hotscore.ui.fragments.standing.StandingFragment
import com.velvelix.baselibrary.ui.BaseView

interface MainActView : BaseView {
    fun initDateMenu()

    fun getFragmentManagerForLoader(): FragmentManager

    /**
     * Moves the calendar to the given millisecond date without firing the date-changed callback,
     * so a programmatic update is not reported back as a user choice.
     */
    fun updateDateInCalendarWithNoCallback(dateMilli: Long)

    fun getCurrentFragment(): Fragment?

    fun passBackPressToInnerFragmentIfPossible()

    fun updateSportMenuItems()

    fun pushAllDivisionFragmentForSportWith(sportSlug: String)

    fun pushStandingsFragment(instance: StandingFragment)

    fun pushMyGameFragment(instance: MyGameFragment)

    fun pushLiveGameFragment(instance: LiveGameFragment)

    fun updateBottomTab(i: Int)

    fun updateFavouriteCount(items: Int)

    fun registerHeaderIn(headerInteractor: ApplicationHeaderInteractor)
}
