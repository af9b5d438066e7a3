/*
 * Defines the contract for the division screen. It supplies the tournament and stage ids that the
 * presenter reads on each call. It receives the initial list, live game updates, favourite game
 * ids and the footer's text and icon resource ids.
 */
package com.talneza.hotscore.ui.fragments.division_innner

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.BaseView

interface DivisionInnerView : BaseView {
    fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>)
    val tournamentId: Int
    val stageId:Int
    fun updateDataFor(next: ActiveGameLayout.Info)
    fun updateFavouriteGames(items: List<Int>)
    fun updateFavourites(favouriteText: Int,icon:Int)
    fun inflateFooterView()
}
