/*
 * App-wide constant values: server URLs and OAuth endpoints built from the base URL, default ids
 * and sentinels, UI texts, status strings matched against API event statuses, and string and
 * colour resource ids for headers and detail tabs.
 */
package com.talneza.hotscore.constants

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionAdapter

object Constants {

    const val APP_BASE_URL = "https://api.sportsfeed.example/"

    const val DEFAULT_SPORT_ID = 1
    const val ALL_DIVISION_ALL_SUBSCRIPTION_STAGE_ID = -1

    const val GAME_NOT_FINISHED = -1

    const val NO_STANDING_DATA = "No information available"

    const val DEFAULT_LANGUAGE_FOR_API = "en"

    const val SOCKET_URL = "https://socket.sportsfeed.example/"

    // GOOGLE_SIGN_IN
    const val AUTH_GOOGLE = APP_BASE_URL + "api/v1/oauth/google"

    // FACEBOOK_SIGN_IN
    const val AUTH_FACEBOOK = APP_BASE_URL + "api/v1/oauth/facebook"

    const val DAY_RANGE_FOR_CALENDAR = 7

    const val SOMETHING_WENT_WRONG = "something went wrong"
    const val NO_SCORE_GAME_DEFAULT_TEXT = "-"
    const val IS_FAVOURITE_CONSTANT = false

    // TAB Names
    const val LIVE_GAMES = "Live Games"
    const val MY_GAMES = "My Games"

    /**
     * A val rather than const, because a HeaderInfo instance is not a compile-time constant; it is
     * created on first access to Constants.
     */
    val ALL_DIVISION_FAVOURITES = AllDivisionAdapter.HeaderInfo(R.string.all_divition_fav_competitions, R.color._ee3944)
    const val ALL_DIVISION_ALL_GAMES = R.string.all_divition_all_games
    val ALL_DIVISION_COMPETITIONS = AllDivisionAdapter.HeaderInfo(R.string.all_division_header_text, R.color.colorPrimary)

    const val COMPETITION_DETAIL_TYPE_STANDING = "standing"

    /**
     * Key into each participant's results map whose value ActiveGameConverter shows as the score.
     */
    const val SPORT_FINAL_RESULT_MAP_KEY = "72"

    const val NAME_RES_ID_STATISTICS = R.string.fr_name_statistics
    const val NAME_RES_ID_H2H = R.string.fr_name_h2h
    const val NAME_RES_ID_LINEUPS = R.string.fr_name_lineups
    const val NAME_RES_ID_INCIDENTS = R.string.fr_name_incidents

    /**
     * ApiStatusHandler compares API status types against these two strings, and any other value
     * counts as not started.
     */
    const val STATUS_FINISHED = "finished"
    const val STATUS_LIVE = "inprogress"

    const val STANDINGS = "STANDINGS"

    const val ALL_GAME_CAPS = "ALL GAMES"
    const val ALL_GAMES = "All Games"
}
