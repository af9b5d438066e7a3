/*
 * A FrameLayout row that inflates draw_list_item and shows one or two team comparisons plus a next
 * arrow. fillValues decides which result goes into which DrawTeamComparisonLayout, and
 * pushInfoInto either fills a child and shows it or hides it when its result is null. The lateinit
 * fields are assigned in each constructor right after inflation, so they are ready before
 * fillValues runs.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.talneza.hotscore.R

class DrawListLayout : FrameLayout {
    private lateinit var uFirstTeam : DrawTeamComparisonLayout
    private lateinit var uSecondTeam: DrawTeamComparisonLayout
    private lateinit var uNext : ImageView

    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.draw_list_item, this)
        uFirstTeam = findViewById(R.id.uFirstTeamComp)
        uSecondTeam = findViewById(R.id.uSecondTeamComp)
        uNext = findViewById(R.id.uNext)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.draw_list_item, this)
        uFirstTeam = findViewById(R.id.uFirstTeamComp)
        uSecondTeam = findViewById(R.id.uSecondTeamComp)
        uNext = findViewById(R.id.uNext)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.draw_list_item, this)
        uFirstTeam = findViewById(R.id.uFirstTeamComp)
        uSecondTeam = findViewById(R.id.uSecondTeamComp)
        uNext = findViewById(R.id.uNext)
    }

    fun fillValues(info: Info) {
        // In one-team mode the second child is GONE and the first shows firstTeamResult, or
        // secondTeamResult when the first is null; if both are null, the first child ends up
        // INVISIBLE.
        if (info.isOnlyOneTeam) {
            uSecondTeam.visibility = View.GONE
            info.firstTeamResult?.let {
                pushInfoInto(uFirstTeam, it)
            } ?: pushInfoInto(uFirstTeam, info.secondTeamResult)
        } else {
            // In two-team mode pushInfoInto sets both visibilities again, which brings back a
            // second child left GONE by an earlier one-team fill.
            pushInfoInto(uFirstTeam, info.firstTeamResult)
            pushInfoInto(uSecondTeam, info.secondTeamResult)
        }

        // INVISIBLE rather than GONE keeps the arrow's space reserved in the row.
        uNext.visibility = if (info.hasNext) View.VISIBLE else View.INVISIBLE
        uNext.setOnClickListener { onNextClicked() }
    }

    private fun pushInfoInto(view: DrawTeamComparisonLayout, info: DrawTeamComparisonLayout.Info?) {
        info?.let {
            view.visibility = View.VISIBLE
            view.fillInfo(it)
        } ?: run {
            // A null result keeps its slot's space, so a lone remaining team stays in its usual
            // position.
            view.visibility = View.INVISIBLE
        }
    }

    private fun onNextClicked() {
        TODO("not implemented")
    }

    /**
     * isOnlyOneTeam defaults to false, so callers get the two-team layout unless they set it.
     */
    data class Info(val firstTeamResult: DrawTeamComparisonLayout.Info?, val secondTeamResult: DrawTeamComparisonLayout.Info?, val hasNext : Boolean,
                    val isOnlyOneTeam: Boolean = false)
}
