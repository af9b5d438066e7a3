/*
 * Shows one match event on the side of the team it belongs to. fillInfo makes the chosen container
 * visible and hides the other with INVISIBLE, so the hidden one still takes up space. It then
 * writes the time, icon and name into the visible container. The layout is inflated in init before
 * the container lookups run.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talneza.hotscore.R

class EventDescriptionView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    // Inflate first so the containers below can be looked up
    init {
        inflate(context, R.layout.event_desc_view, this)
    }

    private val uContainer1: LinearLayout = findViewById(R.id.container1)
    private val uContainer2: LinearLayout = findViewById(R.id.container2)

    data class Info(val timeText: String, val imageResId: Int,
                    val name: String, val firstTeam: Boolean)

    fun fillInfo(item: Info) {
        if(item.firstTeam) {
            uContainer2.visibility = INVISIBLE
            uContainer1.visibility = VISIBLE
            fillViewItems(uContainer1, item)
        }else{
            uContainer1.visibility = INVISIBLE
            uContainer2.visibility = VISIBLE
            fillViewItems(uContainer2, item)
        }
    }

    /**
     * Both containers hold views with the same ids, so one method fills either side. The time gets
     * a trailing space and apostrophe, so "45" becomes "45 '".
     */
    private fun fillViewItems(container: View, item: Info) {
        container.findViewById<TextView>(R.id.timeText).text = item.timeText + " '"
        container.findViewById<ImageView>(R.id.image).setImageResource(item.imageResId)
        container.findViewById<TextView>(R.id.name).text = item.name
    }
}
