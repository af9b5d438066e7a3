/*
 * Builds a five-tab bar from an inflated layout, where each tab is a LocalImageWithName filled
 * with an Info holding an FR_ index, a label and two drawables. One shared click listener tracks
 * the active tab in uActiveItem. Clicking another tab switches activation and reports that tab's
 * Info to onItemActivatedCallback, while clicking the active tab again reports null and leaves it
 * active. Construction ends by clicking All Games, so that tab starts active with nothing
 * reported. updateItemOn switches tabs without notifying the callback.
 */
package com.talneza.hotscore.ui.custom.layout.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.LocalImageWithName

class MainTabLayout :FrameLayout{
    constructor(context: Context?) :super(context) {
        View.inflate(context, R.layout.main_tab_layout, this)
        uAllGame= findViewById(R.id.all_game)
        uLive= findViewById(R.id.live)
        uMyGames= findViewById(R.id.my_games)
        uMyTeams = findViewById(R.id.my_teams)
        uStandings= findViewById(R.id.standings)
        // Fills every tab before the click at the end of the constructor, so the uActiveItem.info
        // that the listener reads already holds the Info set here.
        updateContent()
        // Compares view ids with the active tab. A repeat click does not deactivate the tab, so a
        // tab stays selected until another one is chosen.
        val listener = OnClickListener {
            val id = it.id
            if ((uActiveItem != null) && (id == uActiveItem!!.id)) {
                onItemActivatedCallback?.onItemSelected(null)
            } else {
                activateItem(it)
                // uActiveItem is non-null here because activateItem has just assigned the clicked
                // view.
                if (onItemActivatedCallback != null) onItemActivatedCallback!!.onItemSelected(uActiveItem!!.info)
            }
        }
        uAllGame.setOnClickListener(listener);
        uLive.setOnClickListener(listener);
        uMyGames.setOnClickListener(listener);
        uStandings.setOnClickListener(listener);
        uMyTeams.setOnClickListener(listener);
        // performClick runs the listener synchronously while onItemActivatedCallback is still
        // null, so a callback set later never hears about this initial selection.
        uAllGame.performClick()
    }

    /**
     * Repeats the single-argument constructor body, so any change there must be copied here and
     * into the three-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) :super(context, attrs) {
        View.inflate(context, R.layout.main_tab_layout, this)
        uAllGame= findViewById(R.id.all_game)
        uLive= findViewById(R.id.live)
        uMyGames= findViewById(R.id.my_games)
        uMyTeams = findViewById(R.id.my_teams)
        uStandings= findViewById(R.id.standings)
        updateContent()
        val listener = OnClickListener {
            val id = it.id
            if ((uActiveItem != null) && (id == uActiveItem!!.id)) {
                onItemActivatedCallback?.onItemSelected(null)
            } else {
                activateItem(it)
                if (onItemActivatedCallback != null) onItemActivatedCallback!!.onItemSelected(uActiveItem!!.info)
            }
        }
        uAllGame.setOnClickListener(listener);
        uLive.setOnClickListener(listener);
        uMyGames.setOnClickListener(listener);
        uStandings.setOnClickListener(listener);
        uMyTeams.setOnClickListener(listener);
        uAllGame.performClick()
    }

    /**
     * Third copy of the same setup; keep it in step with the other two constructors.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :super(context, attrs, defStyleAttr){
        View.inflate(context, R.layout.main_tab_layout, this)
        uAllGame= findViewById(R.id.all_game)
        uLive= findViewById(R.id.live)
        uMyGames= findViewById(R.id.my_games)
        uMyTeams = findViewById(R.id.my_teams)
        uStandings= findViewById(R.id.standings)
        updateContent()
        val listener = OnClickListener {
            val id = it.id
            if ((uActiveItem != null) && (id == uActiveItem!!.id)) {
                onItemActivatedCallback?.onItemSelected(null)
            } else {
                activateItem(it)
                if (onItemActivatedCallback != null) onItemActivatedCallback!!.onItemSelected(uActiveItem!!.info)
            }
        }
        uAllGame.setOnClickListener(listener);
        uLive.setOnClickListener(listener);
        uMyGames.setOnClickListener(listener);
        uStandings.setOnClickListener(listener);
        uMyTeams.setOnClickListener(listener);
        uAllGame.performClick()
    }

    /**
     * Null only until the constructor's initial click, and after that it is the one active tab.
     */
    private var uActiveItem : LocalImageWithName? = null

    private lateinit var uAllGame : LocalImageWithName
    private lateinit var uLive : LocalImageWithName
    private lateinit var uMyGames : LocalImageWithName
    private lateinit var uMyTeams : LocalImageWithName
    private lateinit var uStandings : LocalImageWithName

    var onItemActivatedCallback : OnItemActivatedCallback? = null

    /**
     * Tab indices stored in each Info. Their order matches the list in updateItemOn, so FR_LIVE
     * (1) selects uLive there.
     */
    companion object {
        const val FR_MAIN = 0
        const val FR_LIVE = 1
        const val FR_MY_GAMES = 2
        const val FR_MY_TEAMS = 3
        const val FR_STANDINGS = 4
    }

    /**
     * Deactivates the previous tab before switching, and the argument must be a LocalImageWithName
     * for the cast. Passing the already active tab deactivates it and then activates it again.
     */
    internal fun activateItem(view : View?) {
        if (uActiveItem != null) uActiveItem!!.deactivate()
        uActiveItem = view as LocalImageWithName
        uActiveItem?.activate()
    }

    /**
     * Looks the tab up by position, so updateItemOn(FR_STANDINGS) picks uStandings, and any index
     * outside 0..4 throws from the list lookup.
     */
    fun updateItemOn(index: Int) {
        activateItem(listOf(uAllGame, uLive, uMyGames, uMyTeams, uStandings)[index])
    }

    private fun updateContent() {
        uAllGame.fillInfo(getAllGameInfo())
        uLive.fillInfo(getLiveInfo())
        uMyGames.fillInfo(getMyGameInfo())
        uMyTeams.fillInfo(getMyTeamInfo())
        uStandings.fillInfo(getStandingInfo())
    }

    /**
     * Each builder pairs an FR_ constant with a label string, a plain drawable and an _act
     * drawable, and passes the same trailing 0 for every tab.
     */
    private fun getAllGameInfo() : LocalImageWithName.Info {
        return LocalImageWithName.Info(
                FR_MAIN,
                R.string.all_games,
                R.drawable.ic_all_games,
                R.drawable.ic_all_games_act,
                0
        )
    }

    private fun getLiveInfo() : LocalImageWithName.Info {
        return LocalImageWithName.Info(
                FR_LIVE,
                R.string.live,
                R.drawable.ic_live_games,
                R.drawable.ic_live_games_act,
                0
        )
    }

    private fun getMyGameInfo() : LocalImageWithName.Info {
        return LocalImageWithName.Info(
                FR_MY_GAMES,
                R.string.my_games,
                R.drawable.ic_my_games,
                R.drawable.ic_my_games_act,
                0
        )
    }

    /**
     * Reuses the My Games drawables, so only the label and FR_MY_TEAMS tell this tab apart.
     */
    private fun getMyTeamInfo() : LocalImageWithName.Info {
        return LocalImageWithName.Info(
                FR_MY_TEAMS,
                R.string.my_teams,
                R.drawable.ic_my_games,
                R.drawable.ic_my_games_act,
                0
        )
    }

    private fun getStandingInfo() : LocalImageWithName.Info{
        return LocalImageWithName.Info(
                FR_STANDINGS,
                R.string.standings,
                R.drawable.ic_standing,
                R.drawable.ic_standing_act,
                0
        )
    }

    /**
     * Sends the number to the My Games tab only; no other tab receives a count from this class.
     */
    fun updateFavouriteGameCount(items: Int) {
        uMyGames.updateCount(items)
    }

    interface OnItemActivatedCallback {
        fun onItemSelected(info: LocalImageWithName.Info?)
    }
}
