package com.talneza.hotscore.ui.activities.inner

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.converters.GameHeaderConverter
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.sockets.SocketInteractor
import com.talneza.hotscore.interactors.sockets.event_observer.EventSubject
import com.talneza.hotscore.network.models.ApiGameInnerModel
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.activities.inner.base.InnerActBasePresenter
import com.talneza.hotscore.ui.custom.layout.GameInnerHeaderView
import com.talneza.hotscore.ui.loader.Loader

import javax.inject.Inject

/**
 * Loads one game, fills the header and the tabs, and keeps the header in step with the game's
 * socket channel until onDestroy.
 */
class SportInnerPresenter(view: SportInnerView, myApp: MyApp, private val gameId: Int) :
    InnerActBasePresenter<SportInnerView>(view), Observer<EventSubject.EventModel> {

    @Inject lateinit var networkInteractor: NetworkInteractor
    @Inject lateinit var dbInteractor: DbInteractor
    @Inject lateinit var socketInteractor: SocketInteractor
    @Inject lateinit var loader: Loader

    /**
     * Null until the game has loaded; socket updates are merged into it.
     */
    private var gameModel: ApiGameInnerModel? = null
    private var headerInfo: GameInnerHeaderView.Info? = null

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        loader.updateFragmentManager(view.frManagerForLoader)
        getGameContent()
        socketInteractor.subscribeEvent(gameId, this)
    }

    private fun getGameContent() {
        loader.startLoading()
        networkInteractor.startGettingGameInnerContent(gameId.toString()) { model, error ->
            if (error == null && model != null) {
                onGameContentReceived(model)
            } else {
                error?.printStackTrace()
                onErrorGettingGameContent(error?.localizedMessage ?: Constants.SOMETHING_WENT_WRONG)
            }
        }
    }

    private fun onGameContentReceived(model: ApiGameInnerModel) {
        loader.stopLoading()
        // The same shift as the game lists apply, so the header shows the start time they show.
        model.startDate = DateStringFormatter.applyTimezoneForData(model.startDate)
        gameModel = model

        val info = GameHeaderConverter.convertApiStageModelForGameHeaderInfo(model, Constants.SPORT_FINAL_RESULT_MAP_KEY)
        info.favouriteInfo.isFavourite = dbInteractor.isGameFavourite(info.gameId)
        headerInfo = info
        view.fillHeader(info)

        val isLikeTennis = dbInteractor.isSportTennisLike(model.tournamentStage.sport.id)
        view.pushTabs(SportInnerConverter.convertGameInnerModelIntoFrList(model, isLikeTennis))
    }

    private fun onErrorGettingGameContent(errorMsg: String) {
        view.showError(errorMsg)
        // Try again repeats the request behind the loader.
        loader.showError { getGameContent() }
    }

    /**
     * Runs on the socket's thread. Messages that arrive before the game has loaded are dropped.
     */
    override fun onNext(next: EventSubject.EventModel) {
        val model = gameModel ?: return
        model.deepMerge(next.apiEventListItemModel)

        val info = GameHeaderConverter.convertApiStageModelForGameHeaderInfo(model, Constants.SPORT_FINAL_RESULT_MAP_KEY)
        // The star keeps its state: the converter knows nothing of stored favourites.
        headerInfo?.let { info.favouriteInfo = it.favouriteInfo }
        headerInfo = info
        view.fillHeader(info)
    }

    /**
     * The header has already toggled the star; this stores its new state.
     */
    fun onFavIconClicked(info: GameInnerHeaderView.Info) {
        dbInteractor.updateGameFavourites(info.gameId, info.favouriteInfo.isFavourite)
    }

    override fun onDestroy() {
        socketInteractor.unSubscribeEvent(gameId, this)
        super.onDestroy()
    }
}
