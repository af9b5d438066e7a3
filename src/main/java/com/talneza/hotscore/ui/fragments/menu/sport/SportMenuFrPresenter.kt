/*
 * Loads the sport list through the injected DbInteractor, sorts it by order, converts it into menu
 * items and pushes them to the view. It then asks the view to select the first entry.
 */
package com.talneza.hotscore.ui.fragments.menu.sport

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.NetworkDbConverter
import com.talneza.hotscore.interactors.DbInteractor
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class SportMenuFrPresenter(private val view: SportMenuFrView, myApp: MyApp) : BasePresenter() {

    @Inject lateinit var dbInteractor: DbInteractor

    /**
     * Fields must be injected here, before onRenderView or updateMenuItems touch dbInteractor.
     */
    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        updateMenuItems()
    }

    fun updateMenuItems() {
        dbInteractor.getSportList { sportList ->
            val menuList = sportList.sortedBy { it.order }.let {
                 NetworkDbConverter.convertDbSportIntoMenuItems(it)
            }
            view.onMenuItemsReady(menuList)
            // This runs after onMenuItemsReady, so index 0 refers to the freshly loaded list.
            view.setFirstItemSelected()
        }
    }


    fun onUserInfoClicked() {
        view.pushLoginActivity()
    }


}
