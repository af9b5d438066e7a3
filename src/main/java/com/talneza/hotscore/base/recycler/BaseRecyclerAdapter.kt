/*
 * Generic RecyclerView adapter base that owns its item list and leaves layout choice and holder
 * creation to subclasses. onCreateViewHolder inflates the layout id from getLayoutIdForType
 * without attaching it and passes the view to getViewHolderForType. onBindViewHolder hands the
 * item at that position to the holder's fillView, and both mutators redraw the whole list.
 */
package com.talneza.hotscore.base.recycler

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.velvelix.baselibrary.extentions.getLayoutInflater

abstract class BaseRecyclerAdapter<ItemType, VH : BaseRecyclerViewHolder<ItemType>> : RecyclerView.Adapter<VH>() {

    protected val itemList = mutableListOf<ItemType>()

    fun replaceItems(list: List<ItemType>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    // position -1 appends to the end of the list
    fun addItems(newItems: List<ItemType>, position: Int = -1) {
        // Any position other than -1 goes straight to addAll, so it must lie in 0..size; with 3
        // items, 3 appends and 4 throws IndexOutOfBoundsException.
        val indexToSet: Int = if (position == -1) itemList.size else position
        itemList.addAll(indexToSet, newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.fillView(itemList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutId = getLayoutIdForType(viewType)
        val viewForLayout: View = parent.context.getLayoutInflater().inflate(layoutId, parent, false)
        return getViewHolderForType(viewForLayout, viewType)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @LayoutRes
    abstract fun getLayoutIdForType(viewType: Int): Int

    abstract fun getViewHolderForType(view: View, viewType: Int): VH
}
