/*
 * Adapts standings data to a sticky-header list by pairing HeaderInfo group headers with Info
 * rows. The base adapter takes layouts and holders from the overrides below. Each row shows its
 * ImageWithName data, and a tap reports the item and its position to infoClickedCallback. Each
 * header is a TextView holding the group name on a color resource background.
 */
package com.talneza.hotscore.ui.fragments.standing

import android.support.annotation.ColorRes
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class StandingMainAdapter(layoutInflater: LayoutInflater) :
        StickyHeaderBaseAdapter<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>(layoutInflater) {
    override fun getItemLayoutId(position: Int): Int = R.layout.standing_main_item

    override fun getHeaderLayoutId(): Int = R.layout.standing_main_header

    override fun getChildViewHolderFor(position: Int): ChildViewHolder = ChildViewHolder()

    override fun getHeaderViewHolderFor(): HeaderViewHolder = HeaderViewHolder()

    // VIEW_HOLDERS IMPLEMENTATIONS
    inner class ChildViewHolder : BaseViewHolder<Info> {
        lateinit var uImageWithName: ImageWithName
        override fun renderView(v: View) {
            uImageWithName = v.findViewById(R.id.uImageWithName)
        }

        override fun fillView(item: Info, position: Int) {
            uImageWithName.fillValues(item.data)
            // A new listener is set on every fill, so a recycled row reports its current item, not
            // an earlier one.
            uImageWithName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // With no callback set, the tap does nothing.
                    infoClickedCallback?.onItemClicked(item, position)
                }
            })
        }
    }

    class HeaderViewHolder : BaseViewHolder<HeaderInfo> {
        lateinit var uName: TextView
        override fun renderView(v: View) {
            // The root view of the header layout is cast directly, so it must be a TextView or
            // this throws ClassCastException.
            uName = v as TextView
        }

        override fun fillView(item: HeaderInfo, position: Int) {
            uName.text = item.value
            uName.setBackgroundResource(item.color)
        }
    }

    // ITEM_CLASSES IMPLEMENTATIONS
    data class Info(val id: Int,
                    val data: ImageWithName.Info,
                    val hasChildren: Boolean)

    /**
     * Headers without an explicit color get the list divider color resource.
     */
    data class HeaderInfo(val value: String,
                          @ColorRes val color: Int = R.color.list_item_divider)
}
