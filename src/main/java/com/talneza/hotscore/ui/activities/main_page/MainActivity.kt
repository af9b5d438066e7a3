/*
 * Hosts the main screen: a header, a bottom tab bar, a start-side sport drawer and an end-side
 * date drawer around one fragment container, with MainPresenter deciding what to show. renderView
 * binds the header and tab callbacks, locks the end drawer against swiping, then builds the
 * presenter and calls onRenderView, so the views exist before the presenter first calls back.
 * Header, tab and menu events are forwarded to the presenter, which answers through MainActView by
 * replacing the container's fragment or refreshing menus. Back presses close an open drawer first,
 * then go to the presenter or send the task to the background.
 */
package com.talneza.hotscore.ui.activities.main_page

import android.content.Context
import android.content.Intent
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.view.Gravity

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.interactors.app.AppMainHeader
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.models.view.DateMenuItemModel
import com.talneza.hotscore.models.view.SportMenuListModel
import com.talneza.hotscore.ui.custom.layout.LocalImageWithName
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.talneza.hotscore.ui.custom.layout.custom.MainTabLayout
import com.talneza.hotscore.ui.custom.objects.OverridedBackPressing
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionsFragment
import com.talneza.hotscore.ui.fragments.favourite_fragments.my_game.MyGameFragment
import com.talneza.hotscore.ui.fragments.live.LiveGameFragment
import com.talneza.hotscore.ui.fragments.menu.date.DateMenuFragment
import com.talneza.hotscore.ui.fragments.menu.sport.SportMenuFragment
import com.talneza.hotscore.ui.fragments.standing.StandingFragment
import com.velvelix.baselibrary.extentions.findFragment
import com.velvelix.baselibrary.extentions.replaceFragment
import com.velvelix.baselibrary.ui.BaseActivity

class MainActivity : BaseActivity(),
        MainActView,
        SportMenuFragment.SportMenuItemItemSelectListener,
        DateMenuFragment.DateChangedCallback,
        MainTabLayout.OnItemActivatedCallback,
        MainHeader.Callbacks {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_main
    /**
     * Assigned only in initAndStartPresenter; onResume, onDestroy and every callback throw
     * UninitializedPropertyAccessException if they run before renderView.
     */
    private lateinit var presenter: MainPresenter

    private lateinit var uHeader: MainHeader
    private lateinit var uMainTab: MainTabLayout

    /**
     * Order matters: uHeader and uMainTab must be bound before the presenter starts, since
     * onRenderView may call updateBottomTab or registerHeaderIn.
     */
    override fun renderView() {
        initHeaderAndMenu()
        initTabLayout()
        blockLeftMenuFromSliding()
        initAndStartPresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    private fun initHeaderAndMenu() {
        uHeader = findViewById(R.id.header)
        uHeader.callback = this
    }

    private fun blockLeftMenuFromSliding() {
        // Stops the end-side date drawer from opening by swipe; onCalendarClicked still opens it
        // in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)
    }

    override fun onMenuClicked() {
        openDrawer(Gravity.START)
    }

    override fun onBackClicked() {
        presenter.onBackPressed()
    }

    override fun onCalendarClicked() {
        // Centers the chosen date before the drawer slides in, so it opens on that day.
        dateMenuFragment.centerChosenDate()
        openDrawer(Gravity.END)
    }

    override fun onSearchClicked() {
        presenter.onSearchClicked()
    }

    //Inits tab layout and sets an interface to interact with it from this activity
    private fun initTabLayout() {
        uMainTab = findViewById(R.id.main_tab_layout)
        uMainTab.onItemActivatedCallback = this
    }

    override fun updateFavouriteCount(items: Int) {
        uMainTab.updateFavouriteGameCount(items)
    }

    override fun getFragmentManagerForLoader() = supportFragmentManager

    override fun updateBottomTab(i: Int) {
        uMainTab.updateItemOn(i)
    }

    override fun onItemSelected(info: LocalImageWithName.Info?) {
        presenter.onTabSelected(info)
    }

    override fun updateSportMenuItems() {
        initMenu()
    }

    private fun getAllDivisionFragment(sportSlug: String): Fragment {
        return AllDivisionsFragment.newInstance(sportSlug)
    }

    /**
     * dateMenuFragment casts without a null check, so the layout must hold a DateMenuFragment
     * under menu_date_pick or this throws.
     */
    override fun initDateMenu() {
        dateMenuFragment.dateChangeCallback = this
    }

    override fun registerHeaderIn(headerInteractor: ApplicationHeaderInteractor) {
        // The header view must also implement AppMainHeader, otherwise the cast throws
        // ClassCastException.
        headerInteractor.registerHeader(uHeader as AppMainHeader)
    }

    private fun initAndStartPresenter() {
        val app = application as MyApp
        presenter = MainPresenter(this, app)

        presenter.onRenderView()
    }

    override fun pushAllDivisionFragmentForSportWith(sportSlug: String) {
        replaceFragment(getFragmentContainerId(), getAllDivisionFragment(sportSlug))
    }

    override fun pushLiveGameFragment(instance: LiveGameFragment) {
        replaceFragment(getFragmentContainerId(), instance)
    }

    override fun pushMyGameFragment(instance: MyGameFragment) {
        replaceFragment(getFragmentContainerId(), instance)
    }

    override fun pushStandingsFragment(instance: StandingFragment) {
        replaceFragment(getFragmentContainerId(), instance)
    }

    @IdRes
    private fun getFragmentContainerId() = R.id.container

    override fun updateDateInCalendarWithNoCallback(dateMilli: Long) {
        dateMenuFragment.changeDateWithNoCallback(dateMilli)
    }

    /**
     * Returns whatever fragment currently sits in the container, or null when it is empty.
     */
    override fun getCurrentFragment() = findFragment(getFragmentContainerId())

    override fun passBackPressToInnerFragmentIfPossible() {
        val currentFragment = getCurrentFragment()
        // Fragments that do not implement OverridedBackPressing silently get nothing.
        if (currentFragment is OverridedBackPressing) {
            currentFragment.onBackPressedPassed()
        }
    }

    private fun initMenu() {
        // The nullable cast means a missing menu fragment skips both steps below, but a fragment
        // of another type still throws.
        val fragment = supportFragmentManager
                .findFragmentById(R.id.menu_fragment) as SportMenuFragment?
        fragment?.menuChosenCallback = this
        fragment?.updateMenuItems()
    }

    /**
     * Looked up again on every access rather than cached.
     */
    private val dateMenuFragment: DateMenuFragment
        get() = supportFragmentManager.findFragmentById(R.id.menu_date_pick) as DateMenuFragment

    override fun onSportMenuItemSelected(item: SportMenuListModel?) {
        // A null item is ignored and the drawer stays open.
        if (item != null) {
            presenter.onSportMenuItemSelected(item)
            closeDrawer(Gravity.START)
        }
    }

    override fun onDateMenuItemChosen(dateMenuItemModel: DateMenuItemModel) {
        presenter.onDateMenuItemSelected(dateMenuItemModel)
        closeDrawer(Gravity.END)
    }

    /**
     * Found again with findViewById on each access.
     */
    private val drawerLayout: DrawerLayout
        get() = findViewById(R.id.drawer_layout)

    override fun onBackPressed() {
        // First open drawer wins: for example, with both drawers open, one press closes only the
        // start drawer.
        when {
            drawerLayout.isDrawerOpen(Gravity.START) -> closeDrawer(Gravity.START)
            drawerLayout.isDrawerOpen(Gravity.END) -> closeDrawer(Gravity.END)
            else -> when (uHeader.isBackActivated()) {
                // When the header shows a back button, the presenter handles the press; otherwise
                // the task is moved back instead of finishing the activity.
                true -> presenter.onBackPressed()
                else -> moveTaskToBack(true)
            }
        }
    }

    private fun closeDrawer(gravity: Int) = drawerLayout.closeDrawer(gravity)

    private fun openDrawer(gravity: Int) = drawerLayout.openDrawer(gravity)
}
