/*
 * Follows the same selection logic as StandingInnerTopTabView, with its own colors and item
 * layout. pushInfo stores the Info list and callback, inflates one TextView per entry tagged with
 * its Info, and selects the first entry. Each click restores the previous tab's plain background
 * and text color, applies the activated ones to the new tab, stores it as current and passes its
 * Info to the Callback. Clicking the tab that is already active changes nothing.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talneza.hotscore.R

class TabLayoutForTabFragments : LinearLayout{
    companion object {
        private val ACTIVATED_TEXT_COLOR = R.color.colorPrimary
        private val PLAIN_TEXT_COLOR = R.color.white
        private val PLAIN_RES_ID = R.color.transparent
        private val ACTIVATED_BACKGROUND_RES_ID = R.drawable.standing_inner_item_activated_background
    }

    private var itemChosenCallback: Callback? = null
    private var uCurActiveText: TextView? = null
    private var curNames = listOf<Info>()

    interface Callback {
        fun onItemSelected(info: Info)
    }

    data class Info(
        val id: String,
        val name: String
    )

    constructor(context: Context?):super(context)
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    fun pushInfo(names: List<Info>, callback: Callback){
        curNames = names
        itemChosenCallback = callback
        applyInfoToView()
    }

    private fun applyInfoToView(){
        curNames.forEach {
            this.addView(getTextViewFromInfo(it))
        }
        // Child 0 is selected inside pushInfo, so the callback reports the first entry before any
        // user click; an empty list leaves no tab active.
        if (curNames.isNotEmpty()){
            onItemClicked(this.getChildAt(0) as TextView)
        }
    }

    private fun getTextViewFromInfo(info: Info): TextView{
        val view = View.inflate(context, R.layout.standing_inner_top_item, null) as TextView
        view.tag = info
        view.text = info.name
        view.setOnClickListener {
            onItemClicked(it as TextView)
        }
        return view
    }

    private fun onItemClicked(textView: TextView){
        // The click is compared with the stored tab, so a repeated click on the active tab neither
        // restyles it nor notifies the callback.
        if (textView != uCurActiveText){
            tryDeactivatingCurActiveText(uCurActiveText)
            activateItem(textView)
        }
    }

    private fun tryDeactivatingCurActiveText(text: TextView?){
        // Skipped when no tab was active yet, as on the first selection.
        text?.setBackgroundResource(PLAIN_RES_ID)
        text?.setTextColor(ContextCompat.getColor(context, PLAIN_TEXT_COLOR))
    }

    private fun activateTextView(text: TextView){
        uCurActiveText = text
        text.setTextColor(ContextCompat.getColor(context, ACTIVATED_TEXT_COLOR))
        text.setBackgroundResource(ACTIVATED_BACKGROUND_RES_ID)
    }

    private fun activateItem(textView: TextView){
        uCurActiveText = textView
        // This cast depends on getTextViewFromInfo having set an Info tag on every tab.
        val info = textView.tag as Info
        activateTextView(textView)
        itemChosenCallback?.onItemSelected(info)
    }
}
