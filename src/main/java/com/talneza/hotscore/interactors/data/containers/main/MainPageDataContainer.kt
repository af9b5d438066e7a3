/*
 * Caches one sport's stage list for one day and turns it into main-page models delivered to a
 * MainPageDataCallback. getStageListFor reuses the cache when the sport slug and day match and the
 * list is non-empty; otherwise it fetches through the network interactor, stores the sorted
 * result, then converts it and pushes it to the callback. As a socket observer, it merges each
 * incoming event into the matching cached event and passes the changed stage to MainPageDataLive,
 * which notifies the UI observers. Sport subscriptions and favourite lookups use the provider's
 * current sport id, read at call time.
 */
package com.talneza.hotscore.interactors.data.containers.main

import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.converters.DivisionConverter
import com.talneza.hotscore.converters.DivisionListConverter
import com.talneza.hotscore.converters.NetworkDbConverter
import com.talneza.hotscore.interactors.data.InteractorProvider
import com.talneza.hotscore.interactors.data.MainPageDataCallback
import com.talneza.hotscore.interactors.data.containers.BaseDataContainer
import com.talneza.hotscore.interactors.sockets.event_observer.EventSubject
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionAdapter
import com.talneza.hotscore.ui.loader.Loader
import com.talneza.hotscore.utils.CalendarUtils

class MainPageDataContainer(private val interactorProvider: InteractorProvider) : BaseDataContainer(), Observer<EventSubject.EventModel> {
    private val liveData = MainPageDataLive()

    private var curSportSlug = ""

    private var apiStageList = listOf<ApiStageWithEvents>()    // sorted by country title
    /**
     * Only the calendar day of this timestamp matters, because isSameContentFor compares days, not
     * exact times.
     */
    private var curDataTime:Long = System.currentTimeMillis()


    fun getStageListFor(sportSlug: String, dateLong:Long,loader: Loader, callback:MainPageDataCallback){
        // The non-empty check forces a fetch on the first call, since the list starts empty even
        // if slug and day happen to match.
        if(isSameContentFor(sportSlug, dateLong) && apiStageList.isNotEmpty())
            updateCurrentDataIn(callback)
       else retrieveDataFromNetwork(sportSlug, dateLong, loader, callback)
    }

    private fun isSameContentFor(sportSlug: String, dateLong:Long):Boolean{
        // For example, 09:00 and 21:00 on the same date match, but 23:59 and 00:01 of the next day
        // do not.
        return getCurrentDataSportSlug() == sportSlug && CalendarUtils.isSameDay(dateLong, curDataTime)
    }

    private fun getCurrentDataSportSlug():String{
        return curSportSlug
    }

    private fun updateCurSportId(sportId:String){
        interactorProvider.updateCurrentDataInfo(sportSlug = sportId)
    }


    /**
     * Starts the loader, formats the day as the request string and fetches asynchronously. Each
     * branch of the response ends the loading state, either by stopping the loader or by showing
     * an error with a retry that repeats this same request.
     */
    private fun retrieveDataFromNetwork(sportSlug: String, dateLong: Long, loader: Loader,  callback: MainPageDataCallback){
        loader.startLoading()
        val date = DateStringFormatter.convertDateMilliIntoRequestString(dateLong)
        interactorProvider.networkInteractor.startGettingStageList(sportSlug, date){stageListApiData, err ->
            if(err == null && stageListApiData != null){
                val stages = stageListApiData.stages
                // A null or empty stage list is reported as an empty page and leaves the previous
                // cache untouched.
                if(stages != null && stages.isNotEmpty()){
                    // The cache must be replaced before updateCurrentDataIn, which reads
                    // apiStageList and currentSportId.
                    updateCurrentData(sportSlug, dateLong, DateStringFormatter.updateTimezonesInStages(stages))
                    updateCurrentDataIn(callback)
                    loader.stopLoading()
                }else{
                    callback.onEmptyPage()
                    loader.stopLoading()
                }
            }else{
                // retry is offered through the loader's error view
                loader.showError { retrieveDataFromNetwork(sportSlug, dateLong, loader, callback) }
                // Falls back to a fixed message when there is no error but the data is null.
                callback.onMainPageError(err?.localizedMessage ?: "something went wrong")
                err?.printStackTrace()
            }
        }
    }


    /**
     * Stores sport, day and list together so that isSameContentFor and the stage lookups see one
     * consistent cache. The slug is also passed to the interactor provider.
     */
    private fun updateCurrentData(sportId: String, dateLong: Long, stageList: List<ApiStageWithEvents>){
        updateCurSportId(sportId)
        curSportSlug = sportId
        curDataTime = dateLong
        apiStageList = stageList.sortedBy { it.country.title }
    }

    private fun convertCurDataIntoMainPageContent():List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>{
        // Favourite divisions come from the database for the provider's current sport id and are
        // combined with the cached stages.
        val favStages = interactorProvider.dbInteractor.getAllDivisionsFor(currentSportId)
        return DivisionConverter.convertApiStagesIntoDivisionFragmentModel(apiStageList, favStages)
    }

    private fun convertCurDataIntoMainAllGame():DivisionListItem.Info{
        return DivisionListConverter.convertApiStagesIntoDivisionItemModel(apiStageList)
    }

    private val currentSportId:Int
        get() = interactorProvider.currentDataInfo.curSportId

    fun getMainPageStagesWithIdIn(stageId:Int):List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>{
        val favouredGames = interactorProvider.favouriteInteractor.getFavouredGames()
        // An id that matches no cached stage falls back to the whole list, so the result holds all
        // stages rather than none.
        val list = apiStageList.firstOrNull { it.id == stageId }?.let { listOf(it) } ?: apiStageList
        return DivisionConverter.convertApiStageModelForDivisionInnerFragment(list, favouredGames)
    }

    fun getDbDivisionItemFromTournamentId(tournamenntId:Int):DbDivisionItem?{
        return findStageWithTournamentId(tournamenntId)?.let{ NetworkDbConverter.getDbDivisionItemFromStage(it, currentSportId)}
    }

    fun getStageNameForTournamentId(id:Int):String{
        // The id is compared with stage ids. When nothing matches, the fixed title is returned.
        return findStageWith(id)?.title ?: "All Games"
    }

    private fun findStageWith(stageId:Int):ApiStageWithEvents?{
        // findLast returns the last match in the country-sorted list if several stages share an
        // id.
        return apiStageList.findLast { it.id == stageId }
    }

    private fun findStageWithTournamentId(tournamentId: Int):ApiStageWithEvents?{
        return apiStageList.findLast { it.season.tournamentId == tournamentId }
    }

    fun updateCurrentDataIn(callback:MainPageDataCallback){
        // Both models are built from the same cache snapshot and delivered in a single callback
        // call.
        val divisionContent = convertCurDataIntoMainPageContent()
        val mainAllGames = convertCurDataIntoMainAllGame()
        callback.onMainPageItemsReady(mainAllGames, divisionContent)
    }

    fun unsubscribeSport(observer: Observer<in DivisionListItem.Info>){
        // Both subscribe and unsubscribe read currentSportId at call time, so they pair up only if
        // the current sport has not changed in between.
        interactorProvider.socketInteractor.unSubscribeSport(currentSportId, this@MainPageDataContainer)
        liveData.unsubscribeDivisionItemInfo(observer)
    }

    fun subscribeForSport(observer: Observer<in DivisionListItem.Info>){
        interactorProvider.socketInteractor.subscribeSport(currentSportId, this@MainPageDataContainer)
        liveData.subscribeForDivisionItemInfo(observer)
    }

    fun subscribeForActiveGameInfo(stageId: Int, observer: Observer<in ActiveGameLayout.Info>){
        liveData.subscribeForActiveGameInfo(stageId, observer)
    }

    fun unsubscribeForActiveGameInfo(stageId: Int, observer: Observer<in ActiveGameLayout.Info>){
        liveData.unsubscribeActiveGameInfo(stageId, observer)
    }

    override fun onNext(next: EventSubject.EventModel) {
        updateLiveDataForStages(next)
    }


    private fun updateLiveDataForStages(eventInfo: EventSubject.EventModel){
        // Scans the stages in order and stops at the first one holding an event with this id. It
        // merges the new data into that cached event in place, then notifies with the whole stage.
        // Events that are not in the cache are ignored.
        for(stage in apiStageList){
            val event = stage.eventList.firstOrNull { it.id == eventInfo.id }
            if(event != null){
                event.deepMerge(eventInfo.apiEventListItemModel)
                liveData.notifyForDataChange(stage)
                return
            }
        }
    }
}
