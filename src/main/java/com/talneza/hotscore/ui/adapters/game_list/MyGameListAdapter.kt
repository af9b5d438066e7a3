/*
 * Backs a sectioned game list in which each section has an ImageWithName.Info header and a list of
 * ChildInfo rows, each either a sport label or a game. The row's isSportIndicator flag picks its
 * view type. That type then picks both the layout and the view holder, so getItemViewType,
 * getItemLayoutId and getChildViewHolderFor must stay in step. Game rows render through
 * ActiveGameLayout and pass favCallback and infoClickedCallback on to it. updateInfo merges fresh
 * values into the entries already held and redraws the list.
 */
package com.talneza.hotscore.ui.adapters.game_list

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class MyGameListAdapter(layoutInflater: LayoutInflater,
                        val favCallback: GameLayout.FavouriteChangeCallback) :
        StickyHeaderBaseAdapter<ImageWithName.Info, MyGameListAdapter.ChildInfo>(layoutInflater) {

    /**
     * Sport label rows get TYPE_SPORT (0) and all other rows TYPE_PLAIN (1); both stay below
     * TYPE_COUNT, which getViewTypeCount reports.
     */
    override fun getItemViewType(position: Int) = if (!getItem(position).isSportIndicator) TYPE_PLAIN else TYPE_SPORT
    override fun getItemLayoutId(position: Int) =
            if (getItemViewType(position) == TYPE_PLAIN) {
                R.layout.division_inner_list_item
            } else {
                R.layout.my_game_fr_list_header
            }

    /**
     * Uses the same type test as getItemLayoutId, so a sport row's layout is always paired with
     * ItemViewHolderSport, which casts the layout's root view to TextView.
     */
    override fun getChildViewHolderFor(position: Int): BaseViewHolder<ChildInfo> =
            if (getItemViewType(position) == TYPE_PLAIN) {
                ItemViewHolderPlain()
            } else {
                ItemViewHolderSport()
            }

    override fun getHeaderViewHolderFor(): BaseViewHolder<ImageWithName.Info> = HeaderViewHolder()

    // Copies the new values into every matching entry, one per section at most
    fun updateInfo(item: MyGameListAdapter.ChildInfo) {
        for (itemInfo in mList) {
            for (info in itemInfo.infoList)
                if (isSameInfo(info, item)) {
                    info.copyValuesFrom(item)
                    // This runs once for each section that holds a match, so one update can redraw
                    // the list several times.
                    notifyDataSetChanged()
                    // Leaves only the inner loop, so the outer loop still visits later sections
                    // that may hold the same game.
                    break
                }
        }
    }

    // Entries match by tournament, stage and game ids
    private fun isSameInfo(first: ChildInfo, second: ChildInfo): Boolean =
            if (first.info != null && second.info != null)
                /**
                 * All three ids must be equal, and rows whose info is null never match, so sport
                 * label rows are never updated.
                 */
                first.info.tournamentId == second.info.tournamentId &&
                        first.info.stageId == second.info.stageId &&
                        first.info.gameInfo.gameId == second.info.gameInfo.gameId
            else false

    override fun getHeaderLayoutId() = R.layout.division_inner_list_header
    override fun getViewTypeCount() = TYPE_COUNT

    /**
     * info is null for sport label rows; game rows need it set, because ItemViewHolderPlain reads
     * it with !!.
     */
    data class ChildInfo(val isSportIndicator: Boolean, val sportName: String, val info: ActiveGameLayout.Info?) {
        fun copyValuesFrom(item: ChildInfo) {
            // This does nothing unless both rows carry game info.
            if (item.info != null && info != null) {
                info.copyValuesFrom(item.info)
            }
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

    inner class ItemViewHolderPlain : BaseViewHolder<ChildInfo> {
        private lateinit var uActiveGameLayout: ActiveGameLayout

        override fun renderView(v: View) {
            uActiveGameLayout = v.findViewById(R.id.active_game_layout)
        }

        override fun fillView(item: ChildInfo, position: Int) {
            // The listener is reset on every fill because holders are reused, so it reports the
            // item and position shown now.
            uActiveGameLayout.setOnClickListener { infoClickedCallback?.onItemClicked(item, position) }
            uActiveGameLayout.fillValues(item.info!!, favCallback)
        }
    }

    inner class ItemViewHolderSport : BaseViewHolder<ChildInfo> {
        private lateinit var uName: TextView

        override fun renderView(v: View) {
            // The header layout's root view is the TextView itself.
            uName = v as TextView
        }

        override fun fillView(item: ChildInfo, position: Int) {
            uName.text = item.sportName
        }
    }

    companion object {
        const val TYPE_SPORT = 0
        const val TYPE_PLAIN = 1
        const val TYPE_COUNT = 2
    }
}
