/*
 * Gives screens one place to request and subscribe to app data. It owns four data holders built in
 * init, and each holder gets this object as its InteractorProvider. Most calls are forwarded to
 * one of those holders, and the fetching calls also pass along the shared Loader. The class also
 * exposes the database, network, socket and favourite interactors and the shared AppData.
 * updateCurrentDataInfo refreshes AppData from the database by sport slug, and the live-game
 * subscriptions read the current sport id from it.
 */
package com.talneza.hotscore.interactors.data

import com.talneza.hotscore.interactors.BaseInteractor
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.data.containers.live.LiveDataContainer
import com.talneza.hotscore.interactors.data.containers.main.MainPageDataContainer
import com.talneza.hotscore.interactors.data.containers.mygames.MyGameDataContainer
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.sockets.SocketConnectionHandler
import com.talneza.hotscore.interactors.sockets.SocketInteractor
import com.talneza.hotscore.interactors.standing.StandingInteractorImpl
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.models.db.DbSportDesc
import com.talneza.hotscore.network.models.TournamentDetailsResponse
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataAdapter
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.talneza.hotscore.ui.fragments.standing.StandingMainAdapter
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter
import com.talneza.hotscore.ui.loader.Loader

/*
This class is responsible for all data emit/request through application
it has database/network/socket/favourite interactor provider
In updateCurrentDataInfo, the current AppData is updated from the sport with the given sportSlug
#networkInteractor, 'socketInteractor' , 'favInteractor' and 'dbInteractor:DbInteractor' variables are used to init InteractorProvider
CurrentDataInfo getter returned current app data(Current Date Current SportId Current SportSlug)
mainDataContainer/liveDataContainer/myGameDataContainer/standingInteractor are the main Data Containers which are responsible for app data
 */
class AppDataInteractor(networkInteractor: NetworkInteractor, dbInteractor: DbInteractor,
                        socketInteractor: SocketInteractor,
    favInteractor: FavouriteInteractor,
    val appData: AppData,
    private val loaderInteractor:Loader) : BaseInteractor,InteractorProvider {

    /**
     * Each holder is assigned once in init. It receives this instance and reaches the other
     * interactors and AppData through it.
     */
    private var mainDataContainer:MainPageDataContainer
    private var liveDataContainer:LiveDataContainer
    private var myGameDataContainer:MyGameDataContainer
    private var standingInteractor:StandingInteractorImpl

    /**
     * These overrides sit above the init block, so Kotlin initializes them first and the holders
     * built in init already see the interactors set. Moving init above them would hand those
     * constructors properties that are not yet initialized.
     */
    override val dbInteractor: DbInteractor =dbInteractor

    override val networkInteractor:NetworkInteractor = networkInteractor

    override val socketInteractor:SocketInteractor= socketInteractor

    override val favouriteInteractor:FavouriteInteractor = favInteractor


    init {
        mainDataContainer = MainPageDataContainer(this)
        liveDataContainer = LiveDataContainer(this)
        myGameDataContainer = MyGameDataContainer(this)
        standingInteractor = StandingInteractorImpl(this)
    }

    /**
     * Looks up the sport in the database by its slug. When nothing matches, AppData keeps its
     * previous sport.
     */
    override fun updateCurrentDataInfo(sportSlug: String)= updateInfo(dbInteractor .getSportWithSlug(sportSlug))

    /**
     * Only the sport id and slug change. curDate falls back to its default, which is the existing
     * value, so a date chosen earlier survives a sport switch.
     */
    private fun updateInfo(sport: DbSportDesc?) {
        sport?.let {
            appData.updateCurData(sport.id,sport.slug)
        }
    }

    /**
     * Passes the request to the main page holder together with the shared loader. Results come
     * back through the callback, not as a return value.
     */
    fun getStageListFor(sportSlug:String, dateLong:Long,callback: MainPageDataCallback) {
        mainDataContainer.getStageListFor(sportSlug, dateLong,loaderInteractor,callback)
    }

    /**
     * Unlike getStageListFor, this passes no loader; results still come back through a
     * MainPageDataCallback.
     */
    fun updateCurrentDataIn(callback: MainPageDataCallback)=mainDataContainer.updateCurrentDataIn(callback)

    fun getMainPageStagesWithIdIn(stageId:Int):List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>> {
        return mainDataContainer.getMainPageStagesWithIdIn(stageId)
    }

    /**
     * The id is forwarded to the holder's tournament-id lookup, and callers must handle a null
     * result.
     */
    fun getDbDivisionItemFromId(tournamentId:Int):DbDivisionItem? {
        return mainDataContainer.getDbDivisionItemFromTournamentId(tournamentId)
    }

    /**
     * A null item is ignored. true stores the whole item through addIntoDbDivisionWith, while
     * false removes it by the item's id alone.
     */
    fun updateStageInFavourites(divisionItem: DbDivisionItem?, stageFavourite:Boolean) {
        divisionItem?.let {
            if(stageFavourite)
                dbInteractor.addIntoDbDivisionWith(divisionItem)
            else
                dbInteractor.removeFromDbDivisionFor(divisionItem.id)
        }
    }

    /**
     * Returns the same AppData instance given to the constructor, so changes made through either
     * reference are seen by both.
     */
    override val currentDataInfo: AppData
        get() = appData


    /**
     * The answer comes from the database, not from the main page holder.
     */
    fun isStageInFavourites(stageId:Int):Boolean {
      return  dbInteractor.isDivisionInFavourites(stageId)
    }

    /**
     * Returns an empty string when no sport has this slug or the sport has no name.
     */
    fun getSportNameFor(sportSlug:String):String {
       return dbInteractor.getSportWithSlug(sportSlug)?.name?:""
    }

    fun getStageNameForTournamentId(stageId:Int):String {
        return mainDataContainer.getStageNameForTournamentId(stageId)
    }

    /**
     * Favourite games come from the my-games holder, with the loader passed along. The callback
     * gets either items or an empty-content signal.
     */
    fun getFavouriteItems(myGameDataCallback: MyGameDataCallback) {
        myGameDataContainer.getFavouriteItems(loaderInteractor,myGameDataCallback)
    }

    fun removeInfoFromMyGame(info: GameLayout.Info) {
        myGameDataContainer.removeInfoFromMyGame(info)
    }

    fun getLiveDataIn(liveDataCallback: LiveDataCallback) {
        liveDataContainer.getLiveDataIn(loaderInteractor,liveDataCallback)
    }

    /**
     * Counterpart of subscribeForCurrentSport; both calls go to the main page holder.
     */
    fun unsubscribeForDivisionItemInfo(observer: Observer<in DivisionListItem.Info>){
        mainDataContainer.unsubscribeSport(observer)
    }

    fun subscribeForCurrentSport(observer: Observer<in DivisionListItem.Info>)= mainDataContainer.subscribeForSport(observer)

    /**
     * Subscriptions are keyed by stage id, so unsubscribeForActiveGameInfo needs the same stage id
     * and the same observer.
     */
    fun subscribeForActiveGameInfo(stageId:Int,observer: Observer<in ActiveGameLayout.Info>) {
        mainDataContainer.subscribeForActiveGameInfo(stageId,observer)
    }

    fun unsubscribeForActiveGameInfo(stageId:Int,observer: Observer<in ActiveGameLayout.Info>) {
        mainDataContainer.unsubscribeForActiveGameInfo(stageId, observer)
    }

    /**
     * Reads curSportId at call time. Until updateCurrentDataInfo has matched a sport, that value
     * is still the initial -1.
     */
    fun subscribeForLiveGames(observer:Observer<in ActiveGameLayout.Info>) {
        liveDataContainer.subscribeLiveGames(appData.curSportId,observer)
    }

    /**
     * Also reads the current sport id, which matches the id used when subscribing only if the
     * sport has not changed in between.
     */
    fun unSubscribeForLiveGames(observer:Observer<in ActiveGameLayout.Info>) {
        liveDataContainer.unSubscribeLiveGames(appData.curSportId,observer)
    }

    /**
     * Only the live holder is reset; the main page, my-games and standing data stay as they are.
     */
    fun deleteLiveDataContent() {
        liveDataContainer.resetMyData()
    }

    /**
     * The favourite game id list goes to the holder together with the observer, while
     * unsubscribing takes only the observer.
     */
    fun subscribeForMyGameChildInfo(favGames:List<Int>,observer:Observer<in MyGameListAdapter.ChildInfo>) {
        myGameDataContainer.subscribeForMyGames(favGames,observer)
    }

    fun unSubscribeForMyGameChildInfo(observer:Observer<in MyGameListAdapter.ChildInfo>) {
        myGameDataContainer.unSubscribeForMyGames(observer)
    }

    /**
     * Standing calls go to StandingInteractorImpl. This method, getCompetitionStandingDataForIn,
     * getTopScorersForCompetition, getTournamentDetailsFor and getCompetitionInnerDrawDataIn pass
     * the loader; the other standing calls do not.
     */
    fun getStandingMainData(favGameHeaderName:String, callback:(List<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>>) -> Unit) {
        standingInteractor.getStandingMainData(favGameHeaderName,loaderInteractor,callback)
    }

    fun getStandingInnerItemsFor(id:Int,callback: (List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>>) -> Unit) {
        standingInteractor.getStandingInnerItemsFor(id, callback)
    }

    /**
     * Returns its result directly, keyed by the given string, unlike the callback-based standing
     * methods.
     */
    fun getCompetitionStandingDataFor(key:String):List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>> =standingInteractor.getCompetitionInnerDataFor(key)

    fun getCompetitionStandingDataForIn(competitionId:String, callback:(List<TabLayoutForTabFragments.Info>) -> Unit) {
        standingInteractor.getCompetitionStandingDataForIn(competitionId, loaderInteractor, callback)
    }

    fun getCompetitionInnerStandingDataIn(callback:(List<TabLayoutForTabFragments.Info>) -> Unit) {
        standingInteractor.getCompetitionInnerStandingDataIn(callback)
    }

    fun getTopScorersForCompetition(callback: (List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>>) -> Unit) {
        standingInteractor.getTopScorersForCompetition(loaderInteractor, callback)
    }

    fun updateGameFavourites(gameId: Int, isFavourite: Boolean) {
        dbInteractor.updateGameFavourites(gameId, isFavourite)
    }

    /**
     * The callback gets a nullable list and a nullable Throwable, so callers must check both.
     */
    fun getTournamentDetailsFor(id:Int, callback: (List<TournamentDetailsResponse>?, Throwable?) -> Unit) {
        standingInteractor.startGettingTournamentDetails(id, loaderInteractor, callback)
    }

    /**
     * Returns its result directly, looked up by the draw tab name.
     */
    fun getDrawDataForTab(drawTabName: String): List<DrawDataAdapter.ChildInfo> {
        return standingInteractor.getDrawDataForTab(drawTabName)
    }

    fun getCompetitionInnerDrawDataIn(competitionId: String, drawType: String, function: (List<TabLayoutForTabFragments.Info>) -> Unit) {
        standingInteractor.getCompetitionInnerDrawDataIn(competitionId,drawType,loaderInteractor,function)
    }

    fun getCurrentTournamentDetails(tournamentId: Int): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>> {
        return standingInteractor.getCurrentTournamentDetails(tournamentId)
    }

    /**
     * Goes straight to the socket interactor. Pair it with unsubscribeDataValidationObserver,
     * using the same observer.
     */
    fun subscribeForDataValidationChange(item: SocketConnectionHandler.UpToDateDataObserver) {
        socketInteractor.subscribeForDataValidationChange(item)
    }

    fun unsubscribeDataValidationObserver(item: SocketConnectionHandler.UpToDateDataObserver) {
        socketInteractor.unsubscribeDataValidationObserver(item)
    }

}
