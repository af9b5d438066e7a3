/*
 * Turns a list of ChildInfo entries into rows, each a DrawListLayout filled from the entry's
 * drawListItem; every view type shares one holder class and one row layout.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.draw

import android.view.LayoutInflater
import android.view.View
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.DrawListLayout
import com.velvelix.baselibrary.ui.adapters.BaseListAdapter
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class DrawDataAdapter(layoutInflater: LayoutInflater) : BaseListAdapter<DrawDataAdapter.ChildInfo>(layoutInflater) {

    override fun getNewHolderForType(type: Int): BaseViewHolder<ChildInfo> = ChildViewHolder()

    override fun layoutIdForType(type: Int): Int = R.layout.draw_data_adapter_item

    /**
     * One row's data; the holder renders only drawListItem from it.
     */
    data class ChildInfo(val id: Int,
                         val drawListItem: DrawListLayout.Info)

    inner class ChildViewHolder : BaseViewHolder<ChildInfo> {

        lateinit var uDrawListItem: DrawListLayout

        override fun renderView(v: View) {
            // The row layout's root must be a DrawListLayout, or this cast throws
            // ClassCastException.
            uDrawListItem = v as DrawListLayout
        }

        override fun fillView(item: ChildInfo, position: Int) {
            uDrawListItem.fillValues(item.drawListItem)
        }

    }

}
