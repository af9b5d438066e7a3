/*
 * Keeps items in mList; getView inflates a row only when the list offers no recycled view, stores
 * that row's holder in its tag and refills it for each position.
 */
package com.velvelix.baselibrary.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list adapter whose rows are inflated from layoutIdForType and filled by the holder of that type.
 */
abstract class BaseListAdapter<T>(private val layoutInflater: LayoutInflater) : BaseAdapter() {

    protected val mList = mutableListOf<T>()

    abstract fun getNewHolderForType(type: Int): BaseViewHolder<T>

    abstract fun layoutIdForType(type: Int): Int

    fun replaceItems(list: List<T>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mList.size

    override fun getItem(position: Int): T = mList[position]

    /**
     * Ids are positions, so an item's id changes when replaceItems reorders the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val type = getItemViewType(position)
        // ListView recycles rows by view type, so a convertView already carries a holder for this
        // type.
        val view = convertView ?: layoutInflater.inflate(layoutIdForType(type), parent, false).also {
            val holder = getNewHolderForType(type)
            holder.renderView(it)
            it.tag = holder
        }
        @Suppress("UNCHECKED_CAST")
        (view.tag as BaseViewHolder<T>).fillView(getItem(position), position)
        return view
    }
}
