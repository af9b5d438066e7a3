/*
 * Loads the menu data at start-up. onRenderView gives the loader the view's fragment manager, then
 * getMenuItems shows loading and, after a 200 ms delay, asks NetworkInteractor for the menu list.
 * On an error, or when conversion yields no menu items, the view shows the message and the loader
 * offers a retry that runs getMenuItems again. On success, favourite tournaments are stored only
 * if none are saved yet, the menu items are written to the database, and the view opens the main
 * screen once that write finishes. The injected fields are filled in init, before any of these
 * calls.
 */
package com.talneza.hotscore.ui.activities.splash

import android.os.Handler

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.NetworkDbConverter
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.models.db.DbSportDesc
import com.talneza.hotscore.ui.loader.Loader
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class SplashScreenPresenter(private val view: SplashScreenView, myApp: MyApp): BasePresenter(){
    @Inject lateinit var networkInteractor: NetworkInteractor
    @Inject lateinit var dbInteractor: DbInteractor
    @Inject lateinit var loader: Loader

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        registerLoader()
        getMenuItems()
    }

    private fun getMenuItems() {
        loader.startLoading()

        Handler().postDelayed({
            networkInteractor.startGettingMenuListItems { model, error ->
                error?.let {
                    it.printStackTrace()
                    // The fallback text is used when the exception has no localized message.
                    onErrorGettingMenuItemsFromApi(it.localizedMessage?:"something went wrong")
                }?: run {
                    val menuItems = NetworkDbConverter.convertApiModelIntDbModels(model)
                    val favouriteTournaments = NetworkDbConverter.convertApiModelIntDbDivisionModel(model)
                    // Runs before the menu items are checked, so favourites can be saved even when
                    // the menu conversion yields null.
                    saveFavouriteTournamentsToDb(favouriteTournaments)
                    menuItems?.let {
                        onSuccessfullyGotMenuItems(it)
                    }?:run {
                        onErrorGettingMenuItemsFromApi("something went wrong")
                    }
                }
            }
        }, 200)
    }

    private fun registerLoader() {
        loader.updateFragmentManager(view.frManagerForLoader)
    }

    private fun onErrorGettingMenuItemsFromApi(errorMsg: String) {
        view.showError(errorMsg)
        loader.showError {
            getMenuItems()
        }
    }

    private fun saveFavouriteTournamentsToDb(favTournamentModels: List<DbDivisionItem>?) {
        if (dbInteractor.isFavouriteTournamentsEmpty()){
            dbInteractor.addDivisionItemsIntoDb(favTournamentModels)
        }
    }

    private fun onSuccessfullyGotMenuItems(menuItems: List<DbSportDesc>) {
        loader.stopLoading()
        dbInteractor.updateMenuItems(menuItems = menuItems, onFinish = {
            view.pushMainActivity()
        })
    }


}
