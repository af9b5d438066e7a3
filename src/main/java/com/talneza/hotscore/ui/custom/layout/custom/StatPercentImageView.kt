/*
 * Draws a solid rectangle over the image that covers a given percentage of the view's width. The
 * color comes from a resource set through fillPercent. The bar is anchored at the left edge, or at
 * the right edge when orientationOpposite is set.
 */
package com.talneza.hotscore.ui.custom.layout.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.annotation.ColorRes
import android.util.AttributeSet
import android.widget.ImageView
import com.velvelix.baselibrary.extentions.eGetColor

class StatPercentImageView : ImageView {
    constructor(context: Context?) :super(context)

    constructor(context: Context?, attrs: AttributeSet?) :super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :super(context, attrs, defStyleAttr)

    private var percent = 0
    @ColorRes
    private var color = 0
    private var orientationOpposite = false

    /**
     * Stores the values and calls invalidate so that onDraw repaints with them. The color stays a
     * resource id until it is resolved at draw time.
     */
    fun fillPercent(percent: Int, @ColorRes color: Int, orientationOpposite: Boolean = false) {
        this.percent = percent
        this.color = color
        this.orientationOpposite = orientationOpposite
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = getPaint()
        // For width 200 and percent 30, xFull is 60, which gives a rectangle from 0 to 60, or from
        // 140 to 200 when opposite. Percent is not clamped.
        var xFull = width*1.0f*percent/100
        var startX = 0.0f
        // Opposite orientation fills the bar from the right edge
        if(orientationOpposite) startX = width-xFull
        canvas.drawRect(startX, 0f, startX+xFull, height.toFloat(), paint)
    }

    /**
     * Builds a new Paint on every draw, resolving the stored color resource through eGetColor.
     */
    private fun getPaint() : Paint {
        val paint = Paint()
        paint.color = context.eGetColor(color)
        paint.style = Paint.Style.FILL_AND_STROKE
        return paint
    }

}
