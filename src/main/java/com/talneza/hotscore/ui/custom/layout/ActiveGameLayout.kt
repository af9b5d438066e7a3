/*
 * Draws one game row by inflating active_game_layout into this FrameLayout and keeping its game
 * view, description and two score texts. fillValues passes the game info on to GameLayout, colours
 * all three texts by the game's State and sets their text. Info keeps its tournament and stage ids
 * fixed, while copyValuesFrom replaces everything else so one Info can be refreshed in place.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.talneza.hotscore.R

class ActiveGameLayout : FrameLayout {

    private val uGameLayout: GameLayout
    private val uDescription: TextView
    private val uScore1: TextView
    private val uScore2: TextView

    /**
     * Every constructor inflates and binds the same children, since each of the four vals must be
     * assigned on every constructor path.
     */
    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.active_game_layout, this)
        uGameLayout = findViewById(R.id.game_layout)
        uDescription = findViewById(R.id.description)
        uScore1 = findViewById(R.id.score_1)
        uScore2 = findViewById(R.id.score_2)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.active_game_layout, this)
        uGameLayout = findViewById(R.id.game_layout)
        uDescription = findViewById(R.id.description)
        uScore1 = findViewById(R.id.score_1)
        uScore2 = findViewById(R.id.score_2)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.active_game_layout, this)
        uGameLayout = findViewById(R.id.game_layout)
        uDescription = findViewById(R.id.description)
        uScore1 = findViewById(R.id.score_1)
        uScore2 = findViewById(R.id.score_2)
    }

    fun fillValues(info: Info, fabChangeCallback: GameLayout.FavouriteChangeCallback) {
        uGameLayout.fillInfo(info.gameInfo, fabChangeCallback)
        // Enum constants are single instances, so this identity check acts as equality;
        // NOT_STARTED and FINISHED both get white.
        if (info.state === State.LIVE) {
            val color = ContextCompat.getColor(context, R.color.live_text_color)
            uDescription.setTextColor(color)
            uScore1.setTextColor(color)
            uScore2.setTextColor(color)
        } else {
            val color = ContextCompat.getColor(context, R.color.white)
            uDescription.setTextColor(color)
            uScore1.setTextColor(color)
            uScore2.setTextColor(color)
        }
        uDescription.text = info.description
        uScore1.text = info.score1
        uScore2.text = info.score2
    }

    enum class State {
        LIVE, NOT_STARTED, FINISHED
    }

    data class Info(val tournamentId: Int, val stageId: Int,
                    var gameInfo: GameLayout.Info, var description: String,
                    var score1: String, var score2: String, var state: State) {
        /**
         * The ids are vals and stay as they are, so this refreshes a row without changing which
         * game it matches.
         */
        fun copyValuesFrom(item: Info) {
            // This takes item's gameInfo object itself rather than a copy of it.
            gameInfo = item.gameInfo
            description = item.description
            score1 = item.score1
            score2 = item.score2
            state = item.state
        }
    }
}
