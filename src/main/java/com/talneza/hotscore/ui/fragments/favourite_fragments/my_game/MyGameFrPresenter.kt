/*
 * Drives the My Games favourites tab. On render it sets the header state and title, then asks the
 * data interactor for favourite items, passing itself as the callback. The interactor answers
 * through onEmptyContent or onDataReady. On data, it resets the sticky header, shows the list and
 * subscribes for live updates on every game id found, which onNext forwards to the view. Removing
 * a favourite reloads the whole list, and onDestroy drops the live subscription.
 */
package com.talneza.hotscore.ui.fragments.favourite_fragments.my_game

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.data.MyGameDataCallback
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.MainHeader
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class MyGameFrPresenter(private val view:MyGameFrView,myApp:MyApp):BasePresenter(),MyGameDataCallback,Observer<MyGameListAdapter.ChildInfo>{
    @Inject lateinit var appDataInteractor: AppDataInteractor
    @Inject lateinit var headerInteractor: ApplicationHeaderInteractor
    init{
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        updateHeader()
        startGettingInfo()
    }

    private fun startGettingInfo() = appDataInteractor.getFavouriteItems(this)

    private fun updateHeader() { with(headerInteractor){
        updateState(MainHeader.State.OTHER_TAB_MENU)
        updateTitle("My Games")
    } }

    override fun onEmptyContent() = view.onEmptyContent()

    override fun onDataReady(items: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>) {
        with(view){
            clearStickyHeader()
            // Assumes at least one item whose infoList is non-empty; an empty list throws
            // IndexOutOfBoundsException.
            setupStickyHeaderForSportName(items[0].infoList[0].sportName)
            onDataReady(items)
            hideEmptyLayout()
        }
        subscribeEvents(items)
    }

    fun onFavChanged(info: GameLayout.Info) {
        appDataInteractor.removeInfoFromMyGame(info)
        // Reloading ends in onDataReady again, which calls subscribeEvents with the new item list.
        startGettingInfo()
    }

    private fun subscribeEvents(items: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>) {
        val data = getFavouriteGameListFrom(items)
        appDataInteractor.subscribeForMyGameChildInfo(data,this)
    }

    override fun onDestroy() {
        super.onDestroy()
        appDataInteractor.unSubscribeForMyGameChildInfo(this)
    }

    override fun onNext(next: MyGameListAdapter.ChildInfo) {
        view.updateInfoOnMainThread(next)
    }

    /**
     * Flattens all child infos into game ids and skips any with a null info or gameInfo; for
     * example, headers holding [game 5, null info] and [game 9] give [5, 9].
     */
    private fun getFavouriteGameListFrom(items: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>): ArrayList<Int> {
        val returnList = ArrayList<Int>()
        for(item in items) {
            for(info in item.infoList){
               val i = info.info?.gameInfo?.gameId
                if(i!=null)returnList.add(i)
            }
        }
        return returnList
    }
}
