/*
 * Inflates a layout with three text views into this LinearLayout and fills them from an Info
 * value. Each constructor repeats the same inflate-then-lookup sequence, so fillInfo works as soon
 * as any constructor returns.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talneza.hotscore.R

class TripleVerticalTextLayout : LinearLayout {
    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.triple_veritical_text, this)
        uName = findViewById(R.id.name)
        uFirst = findViewById(R.id.first)
        uSecond = findViewById(R.id.second)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.triple_veritical_text, this)
        uName = findViewById(R.id.name)
        uFirst = findViewById(R.id.first)
        uSecond = findViewById(R.id.second)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.triple_veritical_text, this)
        uName = findViewById(R.id.name)
        uFirst = findViewById(R.id.first)
        uSecond = findViewById(R.id.second)
    }

    /**
     * Each constructor assigns these from the inflated views, and fillInfo is their only reader.
     */
    private lateinit var uName: TextView
    private lateinit var uFirst: TextView
    private lateinit var uSecond: TextView

    /**
     * Copies the three strings onto their matching views and replaces any text shown before.
     */
    fun fillInfo(info: Info) {
        uName.text = info.name
        uFirst.text = info.first
        uSecond.text = info.second
    }

    /**
     * Plain value holder whose three strings map by position to the name, first and second views.
     */
    data class Info(val name: String, val first: String, val second: String)
}
