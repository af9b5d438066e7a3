/*
 * Shows one head-to-head match: a date, two names, a score and a result badge. fillInfo copies the
 * text fields straight from Info and passes result and highLight to fillResultInfo. fillResultInfo
 * decides which name is bold and how the badge looks. Both values are plain integer codes, and the
 * when blocks below define what each value means.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.talneza.hotscore.R

class H2HLayout : FrameLayout{

    /**
     * Each constructor inflates h2h_layout and binds its five TextViews, so that layout must
     * define all of those ids.
     */
    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.h2h_layout, this)
        uDate = findViewById(R.id.date_text)
        uLeftName = findViewById(R.id.left_name_text)
        uRightName = findViewById(R.id.right_name_text)
        uScore = findViewById(R.id.score_text)
        uResult = findViewById(R.id.result_text)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.h2h_layout, this)
        uDate = findViewById(R.id.date_text)
        uLeftName = findViewById(R.id.left_name_text)
        uRightName = findViewById(R.id.right_name_text)
        uScore = findViewById(R.id.score_text)
        uResult = findViewById(R.id.result_text)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.h2h_layout, this)
        uDate = findViewById(R.id.date_text)
        uLeftName = findViewById(R.id.left_name_text)
        uRightName = findViewById(R.id.right_name_text)
        uScore = findViewById(R.id.score_text)
        uResult = findViewById(R.id.result_text)
    }
    private val uDate:TextView
    private val uLeftName:TextView
    private val uRightName:TextView
    private val uScore:TextView
    private val uResult:TextView

    fun fillInfo(info: Info){
        uDate.text = info.date
        uLeftName.text = info.leftName
        uRightName.text = info.rightName
        uScore.text = info.score
        fillResultInfo(info.result,info.highLight)
    }

    private fun fillResultInfo(hasWon:Int, highLight: Int){
        // Both names are reset to normal first so that a bold name left by an earlier fillInfo
        // call does not remain. highLight 1 bolds the left name, 2 bolds the right, and any other
        // value leaves both normal.
        deactivateText(uLeftName)
        deactivateText(uRightName)
        when (highLight) {
            1 -> activateName(uLeftName)
            2 -> activateName(uRightName)
        }
        // A value of -1 hides the badge, and INVISIBLE still keeps its space. The values 0, 1 and
        // 2 pick the draw, win and loss text and background. Any other value leaves the badge
        // visible with whatever it showed before.
        if (hasWon == -1){
            uResult.visibility = View.INVISIBLE
        }else {
            uResult.visibility = View.VISIBLE
            when (hasWon){
                0 -> {
                    uResult.setBackgroundResource(R.drawable.h2h_draw_background)
                    uResult.setText(R.string.h2h_draw_text)
                }
                1 -> {
                    uResult.setBackgroundResource(R.drawable.h2h_win_background)
                    uResult.setText(R.string.h2h_win_text)
                }
                2 -> {
                    uResult.setBackgroundResource(R.drawable.h2h_loose_background)
                    uResult.setText(R.string.h2h_loose_text)
                }
            }
        }
    }

    private fun deactivateText(tv: TextView){
        // Passing the current typeface keeps its family and only changes the requested style.
        tv.setTypeface(tv.typeface, Typeface.NORMAL)
    }

    private fun activateName(tv: TextView){
        tv.setTypeface(tv.typeface, Typeface.BOLD)
    }

    data class Info(val id:Int, val date:String, val leftName: String, val rightName: String,
                    val score:String, val result: Int, val highLight: Int)
}
