/*
 * Declares the asynchronous fetch operations the app uses for sports data, covering sport menus,
 * match lists, per-game detail, standings and competitions, media, predictions, login and a batch
 * of saved games. None of them returns a value. Each delivers its outcome later through a
 * two-argument callback whose first argument is the parsed response and whose second is a
 * Throwable, both nullable. A single lambda can therefore handle both outcomes, but it must check
 * the error before using the response. Extending BaseInteractor lets an implementation be passed
 * wherever that base type is expected.
 */
package com.talneza.hotscore.interactors.network

import com.talneza.hotscore.interactors.BaseInteractor
import com.talneza.hotscore.network.ApiDrawResponse
import com.talneza.hotscore.network.models.ApiCompetitionStandingResponseModel
import com.talneza.hotscore.network.models.ApiGameInnerModel
import com.talneza.hotscore.network.models.ApiH2HPanelModel
import com.talneza.hotscore.network.models.ApiH2HTabsModel
import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike
import com.talneza.hotscore.network.models.ApiIncidentModelTennisLike
import com.talneza.hotscore.network.models.ApiLineupModel
import com.talneza.hotscore.network.models.ApiLoginResponse
import com.talneza.hotscore.network.models.ApiMyGameResponse
import com.talneza.hotscore.network.models.ApiNewsResponse
import com.talneza.hotscore.network.models.ApiPredictionData
import com.talneza.hotscore.network.models.ApiSportListModel
import com.talneza.hotscore.network.models.ApiStageListDataEventModel
import com.talneza.hotscore.network.models.ApiStandingResponse
import com.talneza.hotscore.network.models.ApiStatisticModel
import com.talneza.hotscore.network.models.ApiTopScorersResponse
import com.talneza.hotscore.network.models.ApiVideoResponse
import com.talneza.hotscore.network.models.TournamentDetailsResponse

interface NetworkInteractor : BaseInteractor {

    /**
     * Needs no input besides the callback, since the sport list is not filtered by any parameter.
     */
    fun startGettingMenuListItems(
        action: (response: ApiSportListModel?, err: Throwable?) -> Unit
    )

    fun startGettingStageList(
        sportSlug: String,
        dateString: String,
        action: (response: ApiStageListDataEventModel?, err: Throwable?) -> Unit
    )

    /**
     * Shares sportSlug, dateString and the ApiStageListDataEventModel response type with
     * startGettingStageList, so one handler can serve both lists.
     */
    fun startGettingLiveGameData(
        sportSlug: String,
        dateString: String,
        action: (response: ApiStageListDataEventModel?, err: Throwable?) -> Unit
    )

    /**
     * Football-like and tennis-like incidents come back as different model types, so the caller
     * must pick the method that matches the game's sport.
     */
    fun startGettingIncidentsForFootballLike(
        sportId: String,
        action: (response: ApiIncidentModelFootballLike?, err: Throwable?) -> Unit
    )

    fun startGettingIncidentsForTennisLike(
        sportId: String,
        action: (response: ApiIncidentModelTennisLike?, err: Throwable?) -> Unit
    )

    fun startGettingLineups(
        gameId: String,
        action: (response: ApiLineupModel?, err: Throwable?) -> Unit
    )

    fun startGettingStatistics(
        gameId: String,
        action: (response: ApiStatisticModel?, err: Throwable?) -> Unit
    )

    fun startGettingGameInnerContent(
        sportId: String,
        action: (response: ApiGameInnerModel?, err: Throwable?) -> Unit
    )

    fun startGettingTabs(
        gameId: String,
        action: (response: ApiH2HTabsModel?, err: Throwable?) -> Unit
    )

    /**
     * Needs the game id, an integer timeZone and a tabName together, and returns one
     * ApiH2HPanelModel for that combination.
     */
    fun startGettingPanelsForTabs(
        gameId: String,
        timeZone: Int,
        tabName: String,
        action: (response: ApiH2HPanelModel?, err: Throwable?) -> Unit
    )

    /**
     * The callback receives a list, so a null list means no result was delivered, while an empty
     * list is a valid response.
     */
    fun startGettingStandingMainPage(
        sportId: Int,
        callback: (List<ApiStandingResponse>?, Throwable?) -> Unit
    )

    fun startGettingCompetitionStandingData(
        competitionId: String,
        callback: (List<ApiCompetitionStandingResponseModel>?, Throwable?) -> Unit
    )

    /**
     * Takes the tournament id as a String, while startGettingTournamentDetails takes its id as an
     * Int, so callers must convert between the two forms.
     */
    fun getDataForTopScorers(
        currentTournamentId: String,
        function: (ApiTopScorersResponse?, Throwable?) -> Unit
    )

    fun startGettingTournamentDetails(
        tournamentId: Int,
        callback: (List<TournamentDetailsResponse>?, Throwable?) -> Unit
    )

    /**
     * drawType is passed through with competitionId to choose which draw is returned for the
     * competition.
     */
    fun startGettingCompetitionDrawData(
        competitionId: String,
        drawType: String,
        callback: (ApiDrawResponse?, Throwable?) -> Unit
    )

    fun getNewsForGameId(
        gameId: String,
        callback: (ApiNewsResponse?, Throwable?) -> Unit
    )

    fun getVideosForGameId(
        gameId: String,
        callback: (List<ApiVideoResponse>?, Throwable?) -> Unit
    )

    /**
     * Takes the credentials as plain Strings, and the login result or error arrives only through
     * the callback.
     */
    fun requestLogin(
        userName: String,
        password: String,
        callback: (ApiLoginResponse?, Throwable?) -> Unit
    )

    fun getPredictionData(
        gameId: String,
        callback: (ApiPredictionData?, Throwable?) -> Unit
    )

    /**
     * Fetches several saved games in one request and answers with one list for all of the given
     * ids.
     */
    fun startGettingMyGames(
        myGameIds: List<Int>,
        callback: (List<ApiMyGameResponse>?, Throwable?) -> Unit
    )
}
