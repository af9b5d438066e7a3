package com.velvelix.baselibrary.ui.adapters

import android.view.View

/**
 * Binds a row's views once in renderView, then shows an item in them in fillView.
 */
interface BaseViewHolder<T> {

    fun renderView(v: View)

    fun fillView(item: T, position: Int)
}
