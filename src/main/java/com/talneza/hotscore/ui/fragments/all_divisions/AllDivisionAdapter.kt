/*
 * Feeds a sticky-header list of divisions. The base adapter gets header and row layouts plus
 * view-holder factories. Header holders show a titled, coloured band, and row holders fill a
 * DivisionListItem and forward taps to the inherited click callback. Live updates arrive through
 * updateDivisionListItemInfo, which patches matching entries in place instead of replacing the
 * list.
 */
package com.talneza.hotscore.ui.fragments.all_divisions

import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class AllDivisionAdapter(layoutInflater: LayoutInflater)
    : StickyHeaderBaseAdapter<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>(layoutInflater) {

    override fun getHeaderLayoutId(): Int = R.layout.all_game_header

    override fun getItemLayoutId(position: Int): Int = R.layout.all_game_list_item

    override fun getHeaderViewHolderFor(): HeaderViewHolder = HeaderViewHolder()

    override fun getChildViewHolderFor(position: Int): InfoViewHolder = InfoViewHolder()

    inner class HeaderViewHolder : BaseViewHolder<HeaderInfo> {

        lateinit var uName: TextView

        // Caches the child view once per inflated view; fillView depends on this having run, since
        // reading the lateinit field earlier throws.
        override fun renderView(v: View) {
            uName = v.findViewById(R.id.name)
        }

        override fun fillView(item: HeaderInfo, position: Int) {
            uName.setText(item.name)
            uName.setBackgroundResource(item.color)
        }
    }

    inner class InfoViewHolder : BaseViewHolder<DivisionListItem.Info> {

        lateinit var uDivisionView: DivisionListItem
        lateinit var uContainer: View

        override fun renderView(v: View) {
            uDivisionView = v.findViewById(R.id.division_view)
            uContainer = v
        }

        override fun fillView(item: DivisionListItem.Info, position: Int) {
            uDivisionView.fillInfo(item)
            // The listener is reset on every bind, so the captured item and position match the row
            // now shown; when no callback is set, taps do nothing.
            uContainer.setOnClickListener {
                infoClickedCallback?.onItemClicked(item, position)
            }
        }
    }

    /**
     * Copies new values into every entry whose id matches, in any group. The break ends only the
     * inner loop, and each match refreshes the whole list.
     */
    fun updateDivisionListItemInfo(item: DivisionListItem.Info) {
        for (itemInfo in mList) {
            for (info in itemInfo.infoList) {
                if (info.id == item.id) {
                    info.copyValuesFrom(item)
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * The name is a string resource and the color a color resource applied as the header
     * background; the color defaults to colorPrimary.
     */
    data class HeaderInfo(
            @StringRes val name: Int,
            @ColorRes val color: Int = R.color.colorPrimary
    )
}
