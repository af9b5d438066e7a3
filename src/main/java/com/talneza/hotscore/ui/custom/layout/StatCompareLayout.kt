/*
 * Shows one statistic compared between two sides: a label, the two value strings and two
 * StatPercentImageView bars. Both constructors inflate stat_compare_layout into this view and bind
 * the children, so fillValues can be called at any point after construction. The side with the
 * strictly larger percent gets the active color.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.custom.StatPercentImageView

class StatCompareLayout: LinearLayout{

    data class Info(
        val name: String,
        val leftValue: String,
        val rightValue: String,
        val percentLeft: Int,
        val percentRight: Int
    )

    private val uName: TextView
    private val uLeftValue: TextView
    private val uRightValue: TextView
    private val uLeftImage: StatPercentImageView
    private val uRightImage: StatPercentImageView

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs){
        View.inflate(context, R.layout.stat_compare_layout, this)
        uName = findViewById(R.id.name)
        uLeftValue = findViewById(R.id.left_text)
        uRightValue  = findViewById(R.id.right_text)
        uLeftImage = findViewById(R.id.left_image)
        uRightImage = findViewById(R.id.right_image)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        View.inflate(context, R.layout.stat_compare_layout, this)
        uName = findViewById(R.id.name)
        uLeftValue = findViewById(R.id.left_text)
        uRightValue  = findViewById(R.id.right_text)
        uLeftImage = findViewById(R.id.left_image)
        uRightImage = findViewById(R.id.right_image)
    }

    fun fillValues(info: Info){
        uName.text = info.name
        uLeftValue.text = info.leftValue
        uRightValue.text = info.rightValue
        // For example, percentLeft 60 and percentRight 40 give the left bar the active color and
        // the right bar the default; at 50 and 50 both bars get the default color.
        val lColor = if (info.percentLeft > info.percentRight) R.color.stat_act_color else R.color.stat_def_color
        val rColor = if (info.percentRight > info.percentLeft) R.color.stat_act_color else R.color.stat_def_color
        // Only the left bar passes true as the third argument; the effect of that flag is decided
        // inside StatPercentImageView.
        uLeftImage.fillPercent(info.percentLeft, lColor, true)
        uRightImage.fillPercent(info.percentRight, rColor)
    }
}
