/*
 * Caches one sport's live stages and feeds both page loads and socket updates from that cache.
 * getLiveDataIn reuses the stored stages when the app's current sport still matches myDataSportId
 * and the list is non-empty; otherwise it clears the cache, fetches from the network and pushes
 * the converted items through the callback. As a socket Observer, it merges each incoming event
 * into the matching cached event, rebuilds that event's stage and broadcasts the results through
 * liveDataSubject. Socket updates therefore only reach games that a fetch has already stored;
 * until then onNext changes nothing.
 */
package com.talneza.hotscore.interactors.data.containers.live

import com.talneza.hotscore.converters.ActiveGameConverter
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.converters.DivisionConverter
import com.talneza.hotscore.interactors.data.InteractorProvider
import com.talneza.hotscore.interactors.data.LiveDataCallback
import com.talneza.hotscore.interactors.data.containers.BaseDataContainer
import com.talneza.hotscore.interactors.data.containers.live.subjects.LiveDataSubject
import com.talneza.hotscore.interactors.sockets.event_observer.EventSubject
import com.talneza.hotscore.network.models.ApiEventListItemModel
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.loader.Loader

class LiveDataContainer(private val interactorProvider: InteractorProvider) : BaseDataContainer(),
    Observer<EventSubject.EventModel> {
    /**
     * Observers added by subscribeLiveGames receive ActiveGameLayout.Info values rebuilt from
     * merged socket events.
     */
    private var liveDataSubject = LiveDataSubject()
    /**
     * Stages from the last accepted fetch. onNext merges into these objects in place, so a later
     * cached push shows the socket updates.
     */
    private var apiStageList: List<ApiStageWithEvents> = listOf()
    /**
     * Sport the cache belongs to; resetMyData sets it to -1.
     */
    private var myDataSportId: Int = -1

    fun getLiveDataIn(loader: Loader, callback: LiveDataCallback) {
        // An empty cache never counts as a hit, even when the sport ids match, so it always leads
        // to a network fetch.
        if (isSameContentForCurrentSport() && apiStageList.isNotEmpty()) {
            pushCurrentDataInto(callback)
        } else {
            resetMyData()
            retrieveDataForLiveFromNetwork(loader, callback)
        }
    }

    private fun pushCurrentDataInto(callback: LiveDataCallback) {
        val items = convertCurDataIntoLivePageContent()
        // Stages can be present yet convert to no items, and that case is reported as an empty
        // page rather than as an empty list.
        if (items.isEmpty()) {
            callback.onLiveDataEmptyPage()
        } else {
            callback.onLivedDataItemsReady(items)
        }
    }

    private fun convertCurDataIntoLivePageContent()
            : List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>> {
        // Favourites are read again on every push, so a cached push reflects favourites changed
        // after the fetch.
        return DivisionConverter.convertApiStageModelForDivisionInnerFragment(
            apiStageList, getFavouriteGames()
        )
    }

    private fun getFavouriteGames() = interactorProvider.favouriteInteractor.getFavouredGames()

    private fun isSameContentForCurrentSport() = currentAppSportId == myDataSportId

    private val currentAppSportId: Int
        get() = interactorProvider.currentDataInfo.curSportId

    private fun getCurrentSportSlug(): String {
        // A sport missing from the database gives an empty slug, and the request is still sent
        // with it.
        return interactorProvider.dbInteractor.getSportWithId(currentAppSportId)?.slug ?: ""
    }

    /**
     * Public, so callers can force the next getLiveDataIn to refetch.
     */
    fun resetMyData() {
        apiStageList = listOf()
        myDataSportId = -1
    }

    private fun retrieveDataForLiveFromNetwork(loader: Loader, callback: LiveDataCallback) {
        loader.startLoading()
        val now = DateStringFormatter
            .convertDateMilliIntoRequestString(System.currentTimeMillis())
        // Recorded at request time, so if the sport changes before the reply, the next call sees a
        // mismatch and refetches, and a reply for a sport left meanwhile is not kept.
        val requestSportId = currentAppSportId
        myDataSportId = requestSportId
        val currentSportSlug = getCurrentSportSlug()
        interactorProvider.networkInteractor
            .startGettingLiveGameData(currentSportSlug, now) { model, throwable ->
                if (throwable != null || model == null) {
                    throwable?.printStackTrace()
                    // A null model without a throwable still counts as an error and gets the
                    // fallback message.
                    callback.onLiveDataError(throwable?.localizedMessage ?: "something went wrong")
                    // retry the request when the user dismisses the error
                    loader.showError {
                        retrieveDataForLiveFromNetwork(loader, callback)
                    }
                } else {
                    // An empty reply leaves apiStageList as it was, so it stays empty after the
                    // reset that preceded the fetch.
                    if (model.stages.isNullOrEmpty()) {
                        callback.onLiveDataEmptyPage()
                    } else if (requestSportId == myDataSportId) {
                        // The non-null assertion holds because the isNullOrEmpty branch above has
                        // already excluded null.
                        onDataReady(model.stages!!, callback)
                    }
                    // Loading stops after any successful reply, including an empty page or a reply
                    // dropped for a sport change.
                    loader.stopLoading()
                }
            }
    }

    private fun onDataReady(stageList: List<ApiStageWithEvents>, callback: LiveDataCallback) {
        this.apiStageList = stageList
        pushCurrentDataInto(callback)
    }

    /**
     * Registers this container with the socket for the sport and the UI observer with the subject;
     * unSubscribeLiveGames undoes both.
     */
    fun subscribeLiveGames(forSport: Int, observer: Observer<in ActiveGameLayout.Info>) {
        interactorProvider.socketInteractor.subscribeForLive(forSport, this)
        liveDataSubject.addObserver(observer)
    }

    fun unSubscribeLiveGames(forSport: Int, observer: Observer<in ActiveGameLayout.Info>) {
        interactorProvider.socketInteractor.unSubscribeForLive(forSport, this)
        liveDataSubject.removeObserver(observer)
    }

    override fun onNext(next: EventSubject.EventModel) {
        updateLiveDataForStages(next)
    }

    private fun updateLiveDataForStages(next: EventSubject.EventModel) {
        // The first stage holding the event id wins and the scan stops, so each event rebuilds at
        // most one stage.
        for (events in apiStageList) {
            val model: ApiEventListItemModel? = events.eventList.firstOrNull {
                it.id == next.id
            }
            if (model != null) {
                model.deepMerge(next.apiEventListItemModel)
                notifyForDataChange(events)
                break
            }
        }
    }

    private fun notifyForDataChange(
        apiStageModel: ApiStageWithEvents
    ) {
        // The whole stage is converted, so every game in it is re-emitted, not only the one that
        // changed.
        val info = ActiveGameConverter.convertStageToActiveGameLayoutInfo(
            apiStageModel,
            interactorProvider.favouriteInteractor.getFavouredGames().map { it.toInt() }
        )
        for (activeGameLayoutInfo in info) {
            liveDataSubject.notifyUpdate(activeGameLayoutInfo)
        }
    }
}
