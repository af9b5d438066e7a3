/*
 * Fills a panel comparing two teams from one Info value. fillInfo shows or hides each team's
 * ImageWithName, writes paired result strings into rows already present in the result container,
 * and sets whether the back view is visible. The layout is inflated in init before the property
 * initializers call findViewById, so the view fields depend on that order. Each fillInfo call
 * reuses the same child views.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talneza.hotscore.R

class DrawTeamComparisonLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflate first so the views below can be looked up
    init {
        inflate(context, R.layout.draw_team_comparison, this)
    }

    private val uFirstTeam = findViewById<ImageWithName>(R.id.uFirstTeam)
    private val uSecondTeam = findViewById<ImageWithName>(R.id.uSecondTeam)
    private val uResultContainer = findViewById<LinearLayout>(R.id.uResultContainer)
    private val uBack = findViewById<View>(R.id.uBack)

    data class TeamResultComparison(val firstValue: String, val secondValue: String)

    data class Info(
        val firstTeamInfo: ImageWithName.Info?,
        val secondTeamInfo: ImageWithName.Info?,
        val hasBack : Boolean,
        val teamResults: List<TeamResultComparison>
    )

    fun fillInfo(info: Info){
        fillImageWithName(uFirstTeam, info.firstTeamInfo)
        fillImageWithName(uSecondTeam, info.secondTeamInfo)
        fillResult(info.teamResults)
        initBack(info.hasBack)
    }

    /**
     * A null Info hides the slot with INVISIBLE rather than GONE, so the slot keeps its layout
     * space.
     */
    private fun fillImageWithName(team: ImageWithName, teamInfo: ImageWithName.Info?) {
        if(teamInfo == null)
            team.visibility = View.INVISIBLE
        else {
            team.visibility = View.VISIBLE
            team.fillValues(teamInfo)
        }
    }

    /**
     * The number of rows comes from the layout, not from the list. With three rows and two
     * results, rows 0 and 1 are filled and row 2 is hidden. Any results beyond the row count are
     * ignored.
     */
    private fun fillResult(teamResults: List<TeamResultComparison>) {
        for (i in 0 until uResultContainer.childCount) {
            val child = uResultContainer.getChildAt(i)
            if(i < teamResults.size) {
                child.visibility = View.VISIBLE
                updateResultItem(child, teamResults[i])
            }else
                child.visibility = View.INVISIBLE
        }
    }

    private fun updateResultItem(child: View, teamResultComparison: TeamResultComparison) {
        child.visibility = View.VISIBLE
        child.findViewById<TextView>(R.id.uFirst).text = teamResultComparison.firstValue
        child.findViewById<TextView>(R.id.uSecond).text = teamResultComparison.secondValue
    }

    private fun initBack(hasBack: Boolean) {
        uBack.setOnClickListener { onBackClicked() }
        uBack.visibility = if(hasBack) View.VISIBLE else View.INVISIBLE
    }

    private fun onBackClicked() {
        TODO("not implemented")
    }

}
