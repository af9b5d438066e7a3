/*
 * Builds a row of single-selection text tabs from a list of Info entries and reports the chosen
 * entry through a Callback. pushInfo stores the list and callback, then inflates one TextView per
 * entry, tags each with its Info and selects the first one right away. Each click goes through
 * onItemClicked, which restores the plain colors on the previously active tab, applies the
 * activated colors to the new one, records it in uCurActiveText and passes its Info to the
 * callback.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talneza.hotscore.R

class StandingInnerTopTabView : LinearLayout{
    companion object {
        private val ACTIVATED_TEXT_COLOR = R.color.bright_foreground_disabled_material_dark
        private val PLAIN_TEXT_COLOR = R.color.switch_thumb_disabled_material_light
        private val PLAIN_RES_ID = R.color.switch_thumb_disabled_material_dark
        private val ACTIVATED_BACKGROUND_RES_ID = R.drawable.standing_inner_item_activated_background
    }

    private var itemChosenCallback: Callback? = null
    /**
     * The tab currently drawn as activated; it is null until the first selection, and a click on
     * this same tab is ignored.
     */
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
        // Selecting child 0 here makes the callback fire during pushInfo itself, so the caller
        // learns the default choice; with an empty list nothing is selected and no callback runs.
        if (curNames.isNotEmpty()){
            onItemClicked(this.getChildAt(0) as TextView)
        }
    }

    private fun getTextViewFromInfo(info: Info): TextView{
        val view = View.inflate(context, R.layout.select_dialog_singlechoice_material, null) as TextView
        // activateItem reads this tag back to tell the callback which entry was picked.
        view.tag = info
        view.text = info.name
        view.setOnClickListener {
            onItemClicked(it as TextView)
        }
        return view
    }

    private fun onItemClicked(textView: TextView){
        // Restyling and notifying happen only when the selection actually changes.
        if (textView != uCurActiveText){
            tryDeactivatingCurActiveText(uCurActiveText)
            activateItem(textView)
        }
    }

    private fun tryDeactivatingCurActiveText(text: TextView?){
        // These calls are skipped on the first selection, when no tab was active yet.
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
        val info = textView.tag as Info
        activateTextView(textView)
        itemChosenCallback?.onItemSelected(info)
    }
}
