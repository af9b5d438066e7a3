/*
 * Wraps a Retrofit instance to build unexecuted calls against NetworkServices and to run any such
 * call asynchronously. Each protected getRequestFor method creates the service proxy on demand and
 * returns a Call without sending it. A subclass then hands that Call to
 * sendRequestAndGetSuccessOrError, which enqueues it and folds Retrofit's two callback paths into
 * one lambda taking data and error. No state is kept besides the Retrofit instance, so the
 * builders can be called in any order and any number of times.
 */
package com.talneza.hotscore.interactors.network

import com.talneza.hotscore.network.ApiDrawResponse
import com.talneza.hotscore.network.NetworkServices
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
import com.talneza.hotscore.network.throwables.ServerNoDataError
import com.talneza.hotscore.network.throwables.ServerResponseUnknownThrowable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Open and with only protected members, so it is used through a subclass that exposes these
 * requests publicly.
 */
open class BaseNetworkInteractor(
    private val retrofit: Retrofit
){

    /**
     * retrofit.create builds a new NetworkServices proxy on every call. The returned Call has not
     * run yet, and a Retrofit Call can be executed only once, so each request needs a fresh
     * builder call.
     */
    protected fun getRequestForSportList(): Call<ApiSportListModel> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getSportList()
    }

    protected fun getRequestForStageList(sportSlug: String, dateString: String): Call<ApiStageListDataEventModel> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getStageList(sportSlug, dateString)
    }

    /**
     * Takes the same inputs and yields the same model type as getRequestForStageList but goes to
     * the live-content endpoint, so callers can share one handler for both.
     */
    protected fun getRequestForLiveData(sportSlug: String, dateString: String): Call<ApiStageListDataEventModel> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getLiveContent(sportSlug, dateString)
    }

    protected fun getRequestForIncidentsFootballLike(sportId: String): Call<ApiIncidentModelFootballLike> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getIncidentsFootballLike(sportId)
    }

    protected fun getRequestForIncidentsTennisLike(sportId: String): Call<ApiIncidentModelTennisLike> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getIncidentsTennisLike(sportId)
    }

    protected fun getRequestForLineups(gameId: String): Call<ApiLineupModel> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getLineups(gameId)
    }

    protected fun getRequestForStatistics(gameId: String): Call<ApiStatisticModel>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getStatistics(gameId)
    }

    protected fun getRequestForGameInnerModel(gameId: String): Call<ApiGameInnerModel>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getGameInnerModel(gameId)
    }

    protected fun getRequestForH2HTabs(gameId: String): Call<ApiH2HTabsModel> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getH2HModel(gameId)
    }

    /**
     * timeZone is forwarded as an Int together with the game id and tab name in one request.
     */
    protected fun getRequestForH2HTabItems(gameId: String, timeZone: Int, tabName: String): Call<ApiH2HPanelModel> {
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getH2HPanelItems(gameId, timeZone, tabName)
    }

    /**
     * Unlike most builders here, the id is an Int and the response is a list of standings rather
     * than a single wrapper model.
     */
    protected fun getRequestForStandings(sportId: Int): Call<List<ApiStandingResponse>>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getStandingMainData(sportId)
    }

    protected fun getRequestForCompetitionStandingData(competitionId: String): Call<List<ApiCompetitionStandingResponseModel>>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getCompetitionStandingData(competitionId)
    }

    protected fun getRequestForTopScorers(competitionId: String): Call<ApiTopScorersResponse>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getTopScorers(competitionId)
    }

    protected fun getRequestForTournamentDetails(tournamentId: Int): Call<List<TournamentDetailsResponse>>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getTournamentDetails(tournamentId)
    }

    protected fun getRequestForDraw(competitionId: String, drawType: String): Call<ApiDrawResponse>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getDrawData(competitionId, drawType)
    }

    protected fun getRequestForNews(gameId: String): Call<ApiNewsResponse>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getRequestForNewsesForGame(gameId)
    }

    protected fun getRequestForVideo(gameId: String): Call<List<ApiVideoResponse>>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getRequestForVideosForGame(gameId)
    }

    /**
     * The user name and password are forwarded exactly as given; no encoding or trimming happens
     * here.
     */
    protected fun getRequestForLogin(userName: String, password: String): Call<ApiLoginResponse>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java). getLoginRequest(userName, password)
    }

    protected fun getRequestForPredictionData(gameId: String): Call<ApiPredictionData>{
        return retrofit.create<NetworkServices>(NetworkServices::class.java). getPredictionRequest(gameId)
    }

    /**
     * An empty list throws IndexOutOfBoundsException at myGameIds[0] before any Call is built, so
     * callers must pass at least one id.
     */
    protected fun getRequestForMyGames(myGameIds: List<Int>): Call<List<ApiMyGameResponse>>{
        val s = myGameIds.foldIndexed(myGameIds[0].toString()){ i, acc, e-> if(i > 0) "$acc&events[]=$e" else "$acc"}
        val ss = myGameIds.map {it.toString()}.toTypedArray()
        // Each id becomes a string in list order, and the array is spread as the vararg of
        // getMyGames. For example, [12, 40] reaches the service as "12", "40".
        val ss1 = Array(myGameIds.size){myGameIds[it].toString()}
        return retrofit.create<NetworkServices>(NetworkServices::class.java).getMyGames(*ss1)
    }



    /**
     * Enqueues request so it runs without blocking the caller, and invokes action exactly once. On
     * success it passes the body and null, and on failure it passes null and an error. The Call
     * must not have been executed already.
     */
    protected fun <T> sendRequestAndGetSuccessOrError(
        request: Call<T>,
        action: (T?, Throwable?) -> Unit
    ){
        request.enqueue(object :Callback<T>{

            override fun onResponse(call: Call<T>?, response: Response<T>?) {
                // Retrofit reports HTTP error statuses through onResponse with a null body. An
                // error status and a successful empty body therefore both end here as
                // ServerNoDataError, and the status code is not passed on.
                if(response?.body() == null){
                    action(null, ServerNoDataError())
                }
                else{
                    action(response.body(), null)
                }
            }

            // Connection, I/O and response-conversion failures arrive here rather than in
            // onResponse.
            override fun onFailure(call: Call<T>?, t: Throwable?) {
                if(t != null){
                    action(null, t)
                }
                else {
                    // t is declared nullable, so a substitute error keeps the rule that a failure
                    // always reaches action with a non-null Throwable.
                    action(null, ServerResponseUnknownThrowable())
                }
            }
        })
    }


}
