/*
 * Backs a sticky-header list with groups, where each group holds one header and its own list of
 * items, and the whole thing is shown as one flat run of rows. Every row position counts through
 * the items of all groups in order. getHeaderIndexFrom and getChildItemFromPosition map a row
 * position back to its group and its item by walking mList and subtracting each group's size. Rows
 * and headers reuse convertView when they can; otherwise they inflate a layout and store a
 * BaseViewHolder in the view's tag, and getView and getHeaderView read that tag back to fill the
 * view.
 */
package com.talneza.hotscore.ui.adapters.base

import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

abstract class StickyHeaderBaseAdapter<Header, Info>(private val layoutInflater: LayoutInflater) : BaseAdapter(), StickyListHeadersAdapter {

    var headerClickCallback: OnHeaderClicked<Header>? = null
    var infoClickedCallback: OnItemClicked<Info>? = null



    /**
     * Group order sets row order. A group with an empty infoList adds no rows, and its header is
     * never shown.
     */
    protected val mList = mutableListOf<ItemInfo<Header, Info>>()

    override fun getItem(position: Int): Info {
        return getChildItemFromPosition(position)
    }

    /**
     * Sums every group's item count. For example, groups of sizes [2, 3] give 5 rows.
     */
    override fun getCount(): Int = mList.fold(0, { acc, itemInfo -> acc + itemInfo.infoList.size})

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val newVi = getChildViewWithHolder(convertView, parent, position)

        // The cast holds only because getChildViewWithHolder always stores a BaseViewHolder<Info>
        // in the tag. A convertView whose tag was set elsewhere would fail here.
        @Suppress("UNCHECKED_CAST")
        val holder = newVi.tag as BaseViewHolder<Info>
        holder.fillView(getItem(position), position)

        return newVi
    }

    /**
     * The group index serves as the header id, so all rows of one group share a header. Two groups
     * with equal Header values still get separate headers.
     */
    override fun getHeaderId(position: Int): Long {
        return getHeaderIndexFrom(position).toLong()
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
        val newView = getHeaderViewWithHolder(convertView, parent, position)
        @Suppress("UNCHECKED_CAST")
        val holder = newView.tag as BaseViewHolder<Header>
        holder.fillView(getHeaderItem(position), position)
        return newView
    }

    private fun getHeaderItem(position: Int): Header {
        return mList[getHeaderIndexFrom(position)].header
    }

    @LayoutRes
    abstract fun getHeaderLayoutId(): Int

    abstract fun getHeaderViewHolderFor(): BaseViewHolder<Header>

    /**
     * A recycled convertView already carries its holder in the tag, so only a fresh inflate
     * creates and binds a new holder.
     */
    private fun getHeaderViewWithHolder(convertView: View?, parent: ViewGroup, position: Int): View {
        var newView = convertView
        if (newView == null) {
            newView = layoutInflater.inflate(getHeaderLayoutId(), parent, false)

            val newHolder = getHeaderViewHolderFor()
            newHolder.renderView(newView)
            newView.tag = newHolder
        }
        return newView
    }

    private fun getChildViewWithHolder(convertView: View?, parent: ViewGroup, position: Int): View {
        var vi = convertView
        if (vi == null) {
            vi = layoutInflater.inflate(getItemLayoutId(position), parent, false)
            val holder = getChildViewHolderFor(position)
            holder.renderView(vi)
            vi.tag = holder
        }
        return vi
    }

    abstract fun getChildViewHolderFor(position: Int): BaseViewHolder<Info>


    /**
     * position is measured through all the children of all the headers we have
     * we need to extract the header for each item
     */
    private fun getHeaderIndexFrom(pos: Int): Int {
        // The loop subtracts each group's size until the remaining offset falls inside a group.
        // For sizes [2, 3] and pos 3, the first group leaves 1 with i = 1, and 1 < 3 returns 1.
        var actualPos = pos
        var i = 0

        mList.forEach {
            if (actualPos < it.infoList.size){
                return i
            }
            actualPos -= it.infoList.size
            i++
        }
        // This is reached only when pos is past the last row. It then gives the last group, or -1
        // when mList is empty.
        return mList.size - 1
    }

    private fun getChildItemFromPosition(pos: Int): Info {
        var actualPosition = pos
        mList.forEach {
            if (actualPosition < it.infoList.size){
                return it.infoList[actualPosition]
            }
            actualPosition -= it.infoList.size
        }
        // Reached when pos is not below getCount().
        throw ArrayIndexOutOfBoundsException()
    }

    @LayoutRes
    abstract fun getItemLayoutId(position: Int): Int


    fun addItems(newItems: List<ItemInfo<Header, Info>>, position: Int = -1) {
        // A position of -1 appends. Any other value is a group index, not a row position, and
        // MutableList.addAll throws if it is outside 0..mList.size.
        val actualPos = if (position == -1) mList.size else position
        mList.addAll(actualPos, newItems)
        notifyDataSetChanged()
    }

    fun replaceItems(list: List<ItemInfo<Header, Info>>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * infoList is mutable, so subclasses can change items in place and then call
     * notifyDataSetChanged.
     */
    data class ItemInfo<Header, Info>(val header: Header, val infoList: MutableList<Info>)


    interface OnHeaderClicked<in Header>{
        fun onHeaderClicked(iHeader: Header, position: Int)
    }

    interface OnItemClicked<in Info>{
        fun onItemClicked(item: Info, position: Int)
    }

}
