/*
 * A LinearLayout row that inflates division_list_item into itself, keeps references to the flag,
 * two name texts and two game-count texts, and fills them from an Info value through fillInfo.
 * Every constructor runs the same inflate-then-find sequence, so the non-null val fields are set
 * whichever constructor the framework or calling code uses. makeImageViewInvisible hides the flag
 * separately, and fillInfo never sets the flag's visibility back. Info carries the row data, and
 * copyValuesFrom updates it in place.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talneza.hotscore.R
import com.velvelix.baselibrary.extentions.setImageForUrl

public class DivisionListItem : LinearLayout {
    private val uFlag: ImageView
    private val uFirstName: TextView
    private val uSecondName: TextView
    private val uRedGame: TextView
    private val uAllGame: TextView

    constructor(context: Context?) : super(context) {
        // Inflation has to come first, because findViewById only finds these ids once the layout
        // is attached to this view.
        inflate(getContext(), R.layout.division_list_item, this)
        uFlag = findViewById(R.id.flag)
        uFirstName = findViewById(R.id.firstName)
        uSecondName = findViewById(R.id.secondName)
        uRedGame = findViewById(R.id.red_game_indicator)
        uAllGame = findViewById(R.id.all_game_indicator)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.division_list_item, this)
        uFlag = findViewById(R.id.flag)
        uFirstName = findViewById(R.id.firstName)
        uSecondName = findViewById(R.id.secondName)
        uRedGame = findViewById(R.id.red_game_indicator)
        uAllGame = findViewById(R.id.all_game_indicator)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.division_list_item, this)
        uFlag = findViewById(R.id.flag)
        uFirstName = findViewById(R.id.firstName)
        uSecondName = findViewById(R.id.secondName)
        uRedGame = findViewById(R.id.red_game_indicator)
        uAllGame = findViewById(R.id.all_game_indicator)
    }

    /**
     * Counts are shown through toString(); for example, redGames 0 hides the red indicator while 3
     * shows it with the text "3", and the all-games indicator is shown in every case.
     */
    fun fillInfo(info: Info) {
        uFlag.setImageForUrl(info.flagUrl)
        uFirstName.text = info.firstName
        uSecondName.text = info.secondName
        uRedGame.text = info.redGames.toString()
        uAllGame.text = info.allGames.toString()

        uAllGame.visibility = View.VISIBLE
        uRedGame.visibility = if (info.redGames > 0) View.VISIBLE else View.GONE
    }

    /**
     * GONE removes the flag from the row's measurement, so the names move into its space; a reused
     * row stays without a flag because fillInfo leaves this visibility alone.
     */
    fun makeImageViewInvisible() {
        uFlag.visibility = View.GONE
    }

    data class Info(val id: Int, var tournamentId: Int, var firstName: String, var secondName: String, var flagUrl: String, var redGames: Int, var allGames: Int) {
        /**
         * Every property except id is copied, so the object keeps its identity while its content
         * is refreshed; data-class equality with the source then holds only if the ids already
         * match.
         */
        fun copyValuesFrom(info : Info) {
            this.tournamentId = info.tournamentId
            this.firstName = info.firstName
            this.secondName = info.secondName
            this.flagUrl = info.flagUrl
            this.redGames = info.redGames
            this.allGames = info.allGames
        }
    }
}
