/*
 * Drives the live games screen. onRenderView requests live data, whose results come back through
 * the LiveDataCallback methods. It also subscribes to per-game updates through onNext and to
 * validity changes through onDataIsInvalid, and it sets the app header. onDestroy undoes both
 * subscriptions and deletes the live content. When data becomes invalid, the cached content is
 * dropped and the whole start sequence runs again on the UI thread.
 */
package com.talneza.hotscore.ui.fragments.live

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.data.LiveDataCallback
import com.talneza.hotscore.interactors.sockets.SocketConnectionHandler
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class LiveGamePresenter(private val view: LiveGameView, myApp: MyApp) :
    BasePresenter(),
    LiveDataCallback,
    Observer<ActiveGameLayout.Info>,
    SocketConnectionHandler.UpToDateDataObserver {

    @Inject lateinit var dataInteractor: AppDataInteractor
    @Inject lateinit var headerInteractor: ApplicationHeaderInteractor

    init {
        // Injection must run in init, before any @Inject field is read by onRenderView or the
        // callbacks.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        dataInteractor.getLiveDataIn(this)
        dataInteractor.subscribeForLiveGames(this)
        dataInteractor.subscribeForDataValidationChange(this)
        updateHeader()
    }

    private fun updateHeader() {
        headerInteractor.updateState(MainHeader.State.LIVE_GAMES)
        // The fixed text "Live Games" fills the header's date slot on this screen.
        headerInteractor.updateDate("Live Games")
        headerInteractor.updateTitle(getSportName())
    }

    /**
     * The title is looked up from the slug of the sport that is currently selected in the
     * interactor's data info.
     */
    private fun getSportName(): String =
        dataInteractor.getSportNameFor(dataInteractor.currentDataInfo.curSportSlug)

    override fun onDestroy() {
        super.onDestroy()
        dataInteractor.unSubscribeForLiveGames(this)
        dataInteractor.unsubscribeDataValidationObserver(this)
        // The content is deleted only after both subscriptions are removed.
        dataInteractor.deleteLiveDataContent()
    }

    fun onFavouriteChanged(info: GameLayout.Info) {
        // Sends the game id together with the favourite flag that the tapped layout currently
        // holds.
        dataInteractor.updateGameFavourites(info.gameId, info.favouriteIconInfo.isFavourite)
    }

    override fun onLivedDataItemsReady(list: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>) {
        view.onDataReady(list)
        // The empty page is hidden each time a list arrives, so it does not stay on top of a
        // result that follows an empty one.
        view.hideEmptyPage()
    }

    override fun onLiveDataError(error: String) {
        // The error text is discarded; the user sees the same empty page as when no live games
        // exist.
        onLiveDataEmptyPage()
    }

    override fun onLiveDataEmptyPage() {
        view.showEmptyPage(R.string.live_game_empty_page)
    }

    override fun onNext(next: ActiveGameLayout.Info) {
        view.updateDataFor(next)
    }

    override fun onDataIsInvalid() {
        // The delete and the restart both run on the UI thread, so the view is updated from the
        // main thread.
        view.runOnUiThread {
            dataInteractor.deleteLiveDataContent()
            onRenderView()
        }
    }
}
