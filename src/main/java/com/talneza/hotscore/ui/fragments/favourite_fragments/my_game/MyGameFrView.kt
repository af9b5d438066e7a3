/*
 * Defines the contract the My Games presenter uses to show favourite games. It covers the empty
 * and filled states, clearing and setting the sticky header by sport name, and live per-game
 * updates from the presenter's observer.
 */
package com.talneza.hotscore.ui.fragments.favourite_fragments.my_game

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.BaseView

interface MyGameFrView : BaseView {
    fun onEmptyContent()
    fun onDataReady(items: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>)
    fun hideEmptyLayout()
    fun clearStickyHeader()
    fun setupStickyHeaderForSportName(sportName: String)
    fun updateInfoOnMainThread(next: MyGameListAdapter.ChildInfo)
}
