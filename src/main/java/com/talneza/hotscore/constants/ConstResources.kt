/*
 * Maps API values to Android drawable and colour resource ids. Incident icons are chosen by the
 * incident type's icon name and the standings colour by a class string. Sport logos are chosen by
 * numeric sport id, with an active and an inactive variant that share the same id mapping.
 */
package com.talneza.hotscore.constants

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import com.talneza.hotscore.R
import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike

object ConstResources {

    @DrawableRes
    fun getImageResIdFromIncident(incident: ApiIncidentModelFootballLike.ApiIncidentModelIncidents): Int {

        // Unknown icon names yield 0, which is never a valid resource id and so stands for no
        // icon.
        return when (incident.type.iconName) {
            "yellow-card" -> R.drawable.ic_icon_card_yellow
            "red-card" -> R.drawable.ic_icon_card_red
            "yellow-red-card" -> R.drawable.ic_icon_card_yellow_red
            "goal" -> R.drawable.ic_icon_soccer_goal
            "penalty" -> R.drawable.ic_icon_soccer_penalty
            "missed-penalty" -> R.drawable.ic_icon_missed_penalty
            "own-goal" -> R.drawable.ic_icon_soccer_own_goal
            "substitution-in" -> R.drawable.ic_icon_substitute_in
            "substitution-out" -> R.drawable.ic_icon_substitute_out
            else -> 0
        }
    }

    @ColorRes
    fun getColorFromClass(color: String?): Int {
        // Only the exact string "promotion" gets the divider colour; null, empty or any other
        // class gives transparent.
        return if (color == null || color.isEmpty() || color != "promotion")
            R.color.transparent
        else
            R.color.header_tab_divider_color
    }

    @DrawableRes
    fun getActivatedSportImgFor(id: Int): Int {
        // Ids 1, 3 and 4 share the generic logo, and every id outside 1..7, including 0 and
        // negatives, falls back to football.
        when (id) {
            1, 3, 4 -> return R.drawable.ic_other_sport_logo_act
            2 -> return R.drawable.ic_rugby_logo_act
            5 -> return R.drawable.ic_basketball_logo_act
            6 -> return R.drawable.ic_hockey_logo_act
            7 -> return R.drawable.ic_tennis_logo_act
            else -> return R.drawable.ic_football_logo_act
        }
    }

    @DrawableRes
    fun getSportImgFor(id: Int): Int {
        // Same id mapping as the activated variant; for example, 5 gives basketball and 8 gives
        // football.
        when (id) {
            1, 3, 4 -> return R.drawable.ic_other_sport_logo
            2 -> return R.drawable.ic_rugby_logo
            5 -> return R.drawable.ic_basketball_logo
            6 -> return R.drawable.ic_hockey_logo
            7 -> return R.drawable.ic_tennis_logo
            else -> return R.drawable.ic_football_logo
        }
    }
}
