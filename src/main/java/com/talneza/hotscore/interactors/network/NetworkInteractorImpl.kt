/*
 * Builds and sends the app's HTTP requests for sports data, game details, standings, news, videos,
 * predictions and login. Each override passes its arguments, unchanged, to the matching
 * getRequestFor... builder inherited from BaseNetworkInteractor. It then hands that request and
 * the caller's callback to the inherited sendRequestAndGetSuccessOrError. No method here keeps
 * state, checks arguments or reshapes results, so request details and response handling sit in the
 * base class. Every callback receives a nullable model and a nullable Throwable.
 */
package com.talneza.hotscore.interactors.network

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

import retrofit2.Retrofit

/**
 * The Retrofit instance goes straight to the base class, and this class adds no fields, so all
 * request state lives there.
 */
class NetworkInteractorImpl(retrofit: Retrofit) : BaseNetworkInteractor(retrofit), NetworkInteractor {


    /**
     * The sport list request takes no arguments, so every call asks for the same resource and
     * hands the result to the callback as ApiSportListModel.
     */
    override fun startGettingMenuListItems(action: (ApiSportListModel?, Throwable?) -> Unit) {
        sendRequestAndGetSuccessOrError(getRequestForSportList(), action)
    }

    /**
     * Football-like and tennis-like incidents take the same sportId but use separate builders and
     * result types, so the caller must choose the method that fits the sport.
     */
    override fun startGettingIncidentsForFootballLike(
        sportId: String,
        action: (ApiIncidentModelFootballLike?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForIncidentsFootballLike(sportId), action)
    }

    override fun startGettingIncidentsForTennisLike(
        sportId: String,
        action: (ApiIncidentModelTennisLike?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForIncidentsTennisLike(sportId), action)
    }

    /**
     * Stage list and live data take identical sportSlug and dateString arguments and the same
     * result type; they differ only in which builder makes the request.
     */
    override fun startGettingStageList(
        sportSlug: String,
        dateString: String,
        action: (ApiStageListDataEventModel?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForStageList(sportSlug, dateString), action)
    }

    override fun startGettingLiveGameData(
        sportSlug: String,
        dateString: String,
        action: (ApiStageListDataEventModel?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForLiveData(sportSlug, dateString), action)
    }

    /**
     * The parameter is named sportId but is passed to the game inner content builder, so whatever
     * id the builder expects must be given here.
     */
    override fun startGettingGameInnerContent(
        sportId: String,
        action: (ApiGameInnerModel?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForGameInnerModel(sportId), action)

    }

    override fun startGettingLineups(
        gameId: String,
        action: (ApiLineupModel?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForLineups(gameId), action)
    }

    override fun startGettingStatistics(
        gameId: String,
        action: (ApiStatisticModel?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForStatistics(gameId), action)
    }

    override fun startGettingTabs(gameId: String, action: (ApiH2HTabsModel?, Throwable?) -> Unit) {
        sendRequestAndGetSuccessOrError(getRequestForH2HTabs(gameId), action)
    }

    /**
     * timeZone is an Int and tabName a free string; both go to the H2H panel builder without any
     * check against the tabs returned by startGettingTabs.
     */
    override fun startGettingPanelsForTabs(
        gameId: String,
        timeZone: Int,
        tabName: String,
        action: (ApiH2HPanelModel?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForH2HTabItems(gameId, timeZone, tabName), action)
    }

    /**
     * All ids go into one request, so a list of three ids yields one callback with a list of
     * responses, and an empty list is still sent as is.
     */
    override fun startGettingMyGames(
        myGameIds: List<Int>,
        action: (List<ApiMyGameResponse>?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForMyGames(myGameIds), action)
    }

    /**
     * Unlike most methods here, standings and tournament details take an Int id, so callers
     * holding string ids must convert them first.
     */
    override fun startGettingStandingMainPage(
        sportId: Int,
        callback: (List<ApiStandingResponse>?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForStandings(sportId), callback)
    }

    override fun startGettingCompetitionStandingData(
        competitionId: String,
        callback: (List<ApiCompetitionStandingResponseModel>?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForCompetitionStandingData(competitionId), callback)
    }

    /**
     * Follows the same forward-and-send pattern as the start... methods despite its different
     * name.
     */
    override fun getDataForTopScorers(
        currentTournamentId: String,
        function: (ApiTopScorersResponse?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForTopScorers(currentTournamentId), function)
    }

    override fun startGettingTournamentDetails(
        tournamentId: Int,
        callback: (List<TournamentDetailsResponse>?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForTournamentDetails(tournamentId), callback)
    }

    override fun startGettingCompetitionDrawData(
        competitionId: String,
        drawType: String,
        callback: (ApiDrawResponse?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForDraw(competitionId, drawType), callback)
    }

    override fun getNewsForGameId(gameId: String, callback: (ApiNewsResponse?, Throwable?) -> Unit) {
        sendRequestAndGetSuccessOrError(getRequestForNews(gameId), callback)
    }

    override fun getVideosForGameId(
        gameId: String,
        callback: (List<ApiVideoResponse>?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForVideo(gameId), callback)
    }

    /**
     * The user name and password reach the login builder exactly as given, with no trimming or
     * empty check in this class.
     */
    override fun requestLogin(
        userName: String,
        password: String,
        callback: (ApiLoginResponse?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForLogin(userName, password), callback)
    }

    override fun getPredictionData(
        gameId: String,
        callback: (ApiPredictionData?, Throwable?) -> Unit
    ) {
        sendRequestAndGetSuccessOrError(getRequestForPredictionData(gameId), callback)
    }

}
