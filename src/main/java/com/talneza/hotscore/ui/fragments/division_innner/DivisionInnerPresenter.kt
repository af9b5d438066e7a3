/*
 * Shows one stage's game list on the division screen. On render it loads the stage's items and
 * subscribes itself for live game updates, then pushes the data into the view. Unless this is the
 * all-games list, it also adds a footer with a division favourite toggle. A separate observer
 * forwards favourite game id lists, and both subscriptions are removed in onDestroy. Tournament
 * and stage ids are read from the view on every call, so they must stay stable between render and
 * destroy.
 */
package com.talneza.hotscore.ui.fragments.division_innner

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class DivisionInnerPresenter(private val view:DivisionInnerView,myApp:MyApp):BasePresenter(),Observer<ActiveGameLayout.Info> {
    @Inject lateinit var dataInteractor:AppDataInteractor
    @Inject lateinit var favouriteInteractor: FavouriteInteractor
    @Inject lateinit var headerInteractor: ApplicationHeaderInteractor

    /**
     * Injection must run before any interactor is touched, since accessing an uninitialized
     * lateinit field throws.
     */
    init{
        myApp.appComponent.inject(this)
    }

    private fun getTournamentId(): Int = view.tournamentId
    private fun getStageId():Int = view.stageId
    /**
     * A tournament id of ALL_DIVISION_ID (-1) means the all-games list, which shows no footer and no division
     * favourite toggle.
     */
    private fun isAllGames():Boolean = (getTournamentId() == DivisionInnerFragment.ALL_DIVISION_ID)
    override fun onRenderView() {
        val stageId = getStageId()
        val data = dataInteractor.getMainPageStagesWithIdIn(stageId)
        // The presenter is the observer here, so onDestroy must unsubscribe with the same stage
        // id.
        dataInteractor.subscribeForActiveGameInfo(stageId,this)
        pushDataIntoView(data)
        listenToFavouriteChange()
    }

    private fun listenToFavouriteChange() {
       favouriteInteractor.subscribeFavourites(favouriteObserver)
    }
    /**
     * Favourite state is looked up by the tournament id, not by the stage id.
     */
    private fun isStageInFavourites():Boolean{
        return dataInteractor.isStageInFavourites(getTournamentId())
    }

    private fun pushDataIntoView(data: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>) {
        if(!isAllGames()){
            view.inflateFooterView()
            updateFavourite(isStageInFavourites())
        }
        view.onDataReady(data)
    }

    override fun onDestroy() {
       dataInteractor.unsubscribeForActiveGameInfo(getStageId(),this)
        favouriteInteractor.unSubscribeFavourites(favouriteObserver)
    }

    override fun onNext(next: ActiveGameLayout.Info) {
        view.updateDataFor(next)
    }

    /**
     * It is declared after the init block, so it is initialized after injection; it is first used
     * in onRenderView.
     */
    private val favouriteObserver = object :Observer<List<Int>>{
        override fun onNext(next: List<Int>) {
            view.updateFavouriteGames(next)
        }
    }

    private fun updateFavourite(isStageFavourite: Boolean) {
        //text
        val text = if(isStageFavourite) R.string.remove_division_from_favourites else R.string.add_division_into_favourites
        //icon info
        val icon = if(isStageFavourite) R.drawable.ic_remove_competiotion_favourite else R.drawable.ic_add_competition_favourite
        view.updateFavourites(text,icon)
    }

    fun favouriteButtonClicked() {
        // The new state is derived from the stored state rather than from the UI: stored true
        // writes false and shows the add text and icon.
        val newState = !(isStageInFavourites())
        // The division item is nullable and is passed on unchecked.
        dataInteractor.updateStageInFavourites(getDivisionItemFromCurrentStage(),newState)
        updateFavourite(newState)
    }

    private fun getDivisionItemFromCurrentStage(): DbDivisionItem? {
        return dataInteractor.getDbDivisionItemFromId(getTournamentId())
    }

    fun updateGameFavourite(info: GameLayout.Info) {
        // Writes the flag exactly as info carries it, with no toggling here.
        dataInteractor.updateGameFavourites(info.gameId,info.favouriteIconInfo.isFavourite)
    }

    fun onStandingsClicked() {
    }

}
