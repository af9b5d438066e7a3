/*
 * Stand-in for AVLoadingIndicatorView of the com.wang.avi loading-indicator library, which no
 * served registry has. A plain View with only the members this app calls: built from code or from
 * a layout, shown with show() and hidden with hide(). It draws no animation.
 */
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AVLoadingIndicatorView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
