/*
 * Keeps an in-memory cache of the user's favourite games and serves it to the my-games screen,
 * refetching from the network only when the cache lacks a favourite id stored in the database.
 * Each successful fetch replaces the cache and rewrites the database favourites. The class also
 * acts as a socket observer: subscribeForMyGames registers event ids, and onNext merges each live
 * update into the cached event. It then pushes the rebuilt stage items through myGameSubject.
 * unSubscribeForMyGames should follow, since it uses the id list stored by the last subscribe
 * call.
 */
package com.talneza.hotscore.interactors.data.containers.mygames

import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.converters.MyGameConverter
import com.talneza.hotscore.interactors.data.InteractorProvider
import com.talneza.hotscore.interactors.data.MyGameDataCallback
import com.talneza.hotscore.interactors.data.containers.BaseDataContainer
import com.talneza.hotscore.interactors.sockets.event_observer.EventSubject.EventModel
import com.talneza.hotscore.network.models.ApiMyGameResponse
import com.talneza.hotscore.network.models.ApiMyGameResponse.ApiMyGameTournamentStageWithEvents
import com.talneza.hotscore.network.models.base.ApiEventItemBaseModel
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.loader.Loader

class MyGameDataContainer(private val interactorProvider: InteractorProvider) :
    BaseDataContainer(), Observer<EventModel> {
    /**
     * A var because clearEmptySportsInFavouriteGames swaps in a new filtered list instead of
     * changing this one in place.
     */
    private var favouriteGameList = mutableListOf<ApiMyGameResponse>()
    private val myGameSubject = MyGameSubject(listOf())

    fun getFavouriteItems(loader: Loader, myGameDataCallback: MyGameDataCallback) {
        val favouriteIds = interactorProvider.dbInteractor.getAllFavouriteGames().map { it.id }
        when {
            favouriteIds.isEmpty() -> myGameDataCallback.onEmptyContent()

            // The cache counts as valid when it holds every database id, even if it holds extra
            // ones. For example, database ids [3, 5] with cached event ids [3, 5, 7] are served
            // from the cache without a request.
            favouriteGameList.isNotEmpty() && favouriteGameListContainsAllIds(
                favouriteIds
            ) -> updateMyGameDataIn(myGameDataCallback)

            else -> sendRequestForGettingMyGameData(
                favouriteIds,
                loader,
                myGameDataCallback
            )
        }

    }

    private fun sendRequestForGettingMyGameData(
        favGameIds: List<Int>,
        loader: Loader,
        myGameDataCallback: MyGameDataCallback
    ) {
        loader.startLoading()
        // On success the database is rewritten from the ids the server returned. Any stored
        // favourite missing from the response is therefore dropped. The loader is stopped on both
        // the success and the failure path.
        interactorProvider.networkInteractor.startGettingMyGames(favGameIds) { gameInnerModel, e ->
            if (e == null && gameInnerModel != null) {
                gameInnerModel.forEach {
                    DateStringFormatter.updateTimezonesInMyGameStages(it.tournamentStages)
                }
                replaceFavouriteListAndUpdateDB(gameInnerModel)
                updateMyGameDataIn(myGameDataCallback)
            } else myGameDataCallback.onEmptyContent()
            loader.stopLoading()
        }
    }

    private fun updateMyGameDataIn(myGameDataCallback: MyGameDataCallback) {
        val itemList = MyGameConverter.convertFavouriteDataIntoListItems(favouriteGameList)
        // Only the first converted item is checked for an empty infoList, so later items are not
        // looked at for this test.
        if (itemList.isEmpty() || itemList[0].infoList.isEmpty()) myGameDataCallback.onEmptyContent() else myGameDataCallback.onDataReady(
            itemList
        )
    }

    /**
     * Every id is checked with a linear contains on a freshly built list, and the loop does not
     * stop at the first miss.
     */
    private fun favouriteGameListContainsAllIds(favGameIds: List<Int>): Boolean {
        val gamesIdsFromFavList = getGameIdsFromFavouriteGameList()
        var result = true
        for (i in favGameIds) {
            if (!gamesIdsFromFavList.contains(i)) result = false
        }
        return result
    }

    private fun replaceFavouriteListAndUpdateDB(gameInnerModel: List<ApiMyGameResponse>) {
        // Clears the cache in place before adding the new results, so the cache holds only the
        // latest response.
        favouriteGameList.removeAll { true }
        favouriteGameList.addAll(gameInnerModel)
        val list = getGameIdsFromFavouriteGameList()
        interactorProvider.dbInteractor.replaceAllFavouritesWith(list)
    }

    /**
     * Collects event ids from every stage of every cached entry; these event ids are what get
     * matched against database favourite ids.
     */
    private fun getGameIdsFromFavouriteGameList(): List<Int> {
        val result = mutableListOf<Int>()
        favouriteGameList.forEach {
            it.tournamentStages.forEach { tournament ->
                tournament.eventList.forEach { event ->
                    result.add(event.id)
                }
            }
        }
        return result
    }

    fun subscribeForMyGames(
        favGames: List<Int>,
        observer: Observer<in MyGameListAdapter.ChildInfo>
    ) {
        myGameSubject.addObserver(observer)
        // Registers this container, not the caller's observer, with the socket, so socket updates
        // arrive in onNext first.
        favGames.forEach { interactorProvider.socketInteractor.subscribeEvent(it, this) }
        // This overwrites any earlier list, so unSubscribeForMyGames later releases only the ids
        // from the most recent call.
        myGameSubject.subscribedEventList = favGames
    }

    fun unSubscribeForMyGames(observer: Observer<in MyGameListAdapter.ChildInfo>) {
        myGameSubject.removeObserver(observer)
        myGameSubject.subscribedEventList.forEach {
            interactorProvider.socketInteractor.unSubscribeEvent(it, this)
        }
        myGameSubject.subscribedEventList = listOf()
    }

    /**
     * Every stage holding an event with the incoming id is merged and re-sent. A stage with no
     * match produces no notification.
     */
    override fun onNext(next: EventModel) {
        favouriteGameList.forEach { item ->
            item.tournamentStages.forEach { tournaments ->
                tournaments.eventList.find { it.id == next.id }?.let { event ->
                    event.deepMerge(next.apiEventListItemModel as ApiEventItemBaseModel)
                    notifyForDataChange(tournaments)
                }
            }
        }
    }

    private fun notifyForDataChange(tournaments: ApiMyGameTournamentStageWithEvents) {
        val items = MyGameConverter.convertMyGameTournamentStageIntoMyGameItem(tournaments)
        items.forEach { myGameSubject.notifyUpdate(it) }
    }

    fun removeInfoFromMyGame(info: GameLayout.Info) {
        // The database is updated before the in-memory cache is pruned.
        interactorProvider.dbInteractor.updateGameFavourites(info)
        val gameId = info.gameId
        favouriteGameList.forEach {
            it.tournamentStages.forEach { tournament ->
                tournament.eventList.find { it.id == gameId }?.let { event ->
                    tournament.eventList -= event
                }
            }
            // Runs once per cached entry and drops stages left empty by the removal above, then
            // entries with no stages left.
            clearEmptySportsInFavouriteGames()
        }
    }

    private fun clearEmptySportsInFavouriteGames() {
        favouriteGameList.forEach { item ->
            item.tournamentStages = item.tournamentStages.filter { it.eventList.isNotEmpty() }
                .toMutableList()
        }
        favouriteGameList = favouriteGameList.filter { it.tournamentStages.isNotEmpty() }.toMutableList()
    }
}
