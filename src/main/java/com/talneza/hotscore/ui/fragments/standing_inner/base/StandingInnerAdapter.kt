/*
 * Sticky-header list adapter for inner standings lists. Headers bind to an ImageWithName view and
 * children to a single title row. The base adapter asks for layout ids and view holders, and each
 * holder looks up its views in renderView before fillView binds an item. A tap on a child title
 * forwards the item and its position to the base adapter's infoClickedCallback, if one is set.
 */
package com.talneza.hotscore.ui.fragments.standing_inner.base

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class StandingInnerAdapter(layoutInflater: LayoutInflater)
    : StickyHeaderBaseAdapter<ImageWithName.Info, StandingInnerAdapter.Info>(layoutInflater) {

    /**
     * Every position gets the same child holder and layout, so position is unused.
     */
    override fun getChildViewHolderFor(position: Int): ChildViewHolder {
        return ChildViewHolder()
    }

    override fun getHeaderViewHolderFor(): HeaderViewHolder {
        return HeaderViewHolder()
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.standing_inner_header
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.standing_inner_item
    }

    class HeaderViewHolder : BaseViewHolder<ImageWithName.Info> {

        lateinit var uImageWithName: ImageWithName

        override fun renderView(v: View) {
            uImageWithName = v.findViewById(R.id.uImageWithName)
        }

        override fun fillView(item: ImageWithName.Info, position: Int) {
            uImageWithName.fillValues(item)
        }

    }

    /**
     * Declared inner so it can read the outer adapter's infoClickedCallback.
     */
    inner class ChildViewHolder : BaseViewHolder<Info> {

        lateinit var uTitle: TextView

        override fun renderView(v: View) {
            uTitle = v.findViewById(R.id.name)
        }

        override fun fillView(item: Info, position: Int) {
            uTitle.text = item.name
            // A new listener is set on each bind, replacing the one left on a recycled row, so a
            // tap reports the item currently shown.
            uTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    infoClickedCallback?.onItemClicked(item, position)
                }
            })
        }
    }

    /**
     * The presenter treats a null type as a plain standing table.
     */
    data class Info(
        val id: Int,
        val name: String,
        val type: String? = null
    )

}
