/*
 * Base holder whose subclasses draw one item of type T at its position.
 */
package com.talneza.hotscore.base.recycler

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseRecyclerViewHolder<in T>(v: View) : RecyclerView.ViewHolder(v) {
    abstract fun fillView(item: T, position: Int)
}
