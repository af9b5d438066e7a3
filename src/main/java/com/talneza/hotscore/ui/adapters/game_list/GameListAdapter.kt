/*
 * Specialises the sticky-header adapter for games grouped under division headers. Each row's
 * holder wires an ActiveGameLayout to the shared favourite callback and to the item click
 * callback. Updates change the existing Info objects in place rather than rebuilding mList, and
 * then refresh the list.
 */
package com.talneza.hotscore.ui.adapters.game_list

import android.view.LayoutInflater
import android.view.View
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

/**
 * favCallback is handed to every row's layout when the row is filled.
 */
class GameListAdapter(layoutInflater: LayoutInflater, val favCallback: GameLayout.FavouriteChangeCallback)
    : StickyHeaderBaseAdapter<ImageWithName.Info, ActiveGameLayout.Info>(layoutInflater){

    override fun getChildViewHolderFor(position: Int) = ItemViewHolder()

    override fun getHeaderViewHolderFor(): BaseViewHolder<ImageWithName.Info> = HeaderViewHolder()

    fun updateItemFor(item: ActiveGameLayout.Info) {
        // Games are matched by gameId across all groups. break leaves only the current group, so a
        // game that appears in several groups is updated in each one, with a refresh per match.
        mList.forEach {
            for (info in it.infoList) {
                if (info.gameInfo.gameId == item.gameInfo.gameId){
                    info.copyValuesFrom(item)
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Each item is set to favourite exactly when its gameId is in items, so every game not listed
     * is cleared. An empty list clears all of them.
     */
    fun updateFavouritesForItemsWithIds(items: List<Int>) {
        mList.forEach {
            it.infoList.forEach {
                val gameId = it.gameInfo.gameId
                it.gameInfo.favouriteIconInfo.isFavourite = items.contains(gameId)
            }
        }
        notifyDataSetChanged()
    }

    override fun getHeaderLayoutId() = R.layout.division_inner_list_header

    override fun getItemLayoutId(position: Int) = R.layout.division_inner_list_item

    /**
     * Inner class, so it can read the outer infoClickedCallback and favCallback.
     */
    inner class ItemViewHolder : BaseViewHolder<ActiveGameLayout.Info> {

        private lateinit var uActiveGameLayout: ActiveGameLayout

        override fun renderView(v: View) {
            uActiveGameLayout = v.findViewById(R.id.active_game_layout)
        }

        override fun fillView(item: ActiveGameLayout.Info, position: Int) {
            // The listener is set again on each fill, so a recycled view reports its current item
            // and position rather than the ones it first showed.
            uActiveGameLayout.setOnClickListener { infoClickedCallback?.onItemClicked(item, position) }
            uActiveGameLayout.fillValues(item, favCallback)
        }

    }

    inner class HeaderViewHolder : BaseViewHolder<ImageWithName.Info> {

        lateinit var uDivision: ImageWithName

        override fun renderView(v: View) {
            uDivision = v.findViewById(R.id.division_view)
        }

        override fun fillView(item: ImageWithName.Info, position: Int) {
            uDivision.fillValues(item)
        }
    }
}
