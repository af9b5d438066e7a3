package com.talneza.hotscore.network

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
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit Services Interface
 */
interface NetworkServices {

    /**
     * Make a login request
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST(AUTH)
    fun getLoginRequest(
        @Field("email") username: String,
        @Field("password") password: String): Call<ApiLoginResponse>


    /**
     * Get Stage List by Date
     *
     * @param sportSlug Sports filter for listing. eg: "soccer"
     * @param dateString List date.
     * @param timeZone Timezone in minutes. Defaults to 240
     * @param sort Sorting type. Defaults to "alphabet"
     * @param language Language code for api response. Defaults to "en".
     * @see [getLiveContent]
     * @return [ApiStageListDataEventModel]
     */
    @GET(MAIN_PAGE_LIST)
    fun getStageList(
        @Query("slug") sportSlug: String,
        @Query("date") dateString: String,
        @Query("tz") timeZone: Int = 240,
        @Query("sort") sort: String = "alphabet",
        @Query("lang") language: String = DEFAULT_LANGUAGE
    ): Call<ApiStageListDataEventModel>

    /**
     * Get the info for sports.
     *
     * @param lang Response language
     * @param timeZone Response timezone
     * @return [ApiSportListModel]
     */
    @GET("api/v1/settings")
    fun getSportList(
        @Query("lang") lang: String = DEFAULT_LANGUAGE,
        @Query("tz") timeZone: String = "240"
    ): Call<ApiSportListModel>

    /**
     * Get live game list
     * @param sportId Sport filter
     * @param dateString Date for response by
     * @param sort type of the sorting to be contained in response
     * @param tab type of the events to be contained in response
     */
    @GET(LIVE_LIST)
    fun getLiveContent(
        @Query("slug") sportId: String,
        @Query("date") dateString: String,
        @Query("sort") sort: String = "alphabet",
        @Query("tab") tab: String = "inprogress"
    ): Call<ApiStageListDataEventModel>

    /**
     * Get information for the inner page of the game.
     *
     * @param gameId inner game id
     */
    @GET(GAME_INNER)
    fun getGameInnerModel(
        @Path(value = "sportId", encoded = true) gameId: String
    ): Call<ApiGameInnerModel>

    /**
     * Get statistic information for the inner page of the game
     *
     * @param gameId inner game id
     */
    @GET(STATISTICS)
    fun getStatistics(
        @Path(value = "sportId", encoded = true) gameId: String
    ): Call<ApiStatisticModel>

    /**
     * Get lineups information for the inner page of the game
     *
     * @param gameId inner game id
     */
    @GET("api/v1/events/{sportId}/lineups")
    fun getLineups(
        @Path(value = "sportId", encoded = true) gameId: String
    ): Call<ApiLineupModel>

    /**
     * Get incidents information for the inner page of the game
     *
     * @param gameId inner game id
     */
    @GET(INCIDENTS)
    fun getIncidentsFootballLike(
        @Path(value = "sportId", encoded = true) gameId: String
    ): Call<ApiIncidentModelFootballLike>

    /**
     * Get incidents information for the inner page of the game
     *
     * @param gameId inner game id
     */
    @GET(INCIDENTS)
    fun getIncidentsTennisLike(
        @Path(value = "sportId", encoded = true) gameId: String
    ): Call<ApiIncidentModelTennisLike>

    /**
     * Get information for the tabs head to head page of the game
     *
     * @param gameId inner game id
     * @return [ApiH2HTabsModel]
     */
    @GET(H2H_TABS)
    fun getH2HModel(
        @Path(value = "sportId", encoded = true) gameId: String
    ): Call<ApiH2HTabsModel>

    /**
     * Get h2h panel items
     *
     * @param gameId inner game id
     * @param timeZone response time zone
     * @param tabName endpoint name
     * @return [ApiH2HPanelModel]
     */
    @GET(H2H_TABS)
    fun getH2HPanelItems(
        @Path(value = "sportId", encoded = true) gameId: String,
        @Query("tz") timeZone: Int,
        @Query("tab") tabName: String
    ): Call<ApiH2HPanelModel>

    /**
     * Get List of my games for this user
     *
     * @return [ApiMyGameResponse]
     */
    @GET(MY_GAMES)
    fun getMyGames(
            @Query(MY_GAME_EVENT_LIST_PATH) vararg myGameStrings: String): Call<List<ApiMyGameResponse>>

    /**
     * Get standing sports list
     */
    @GET(STANDING_MAIN)
    fun getStandingMainData(
        @Query("sport_id")sportId: Int): Call<List<ApiStandingResponse>>

    /**
     * Standing for competition.
     *
     * @param timeZone Response timezone
     * @param language
     * @param competitionId Competition id, passed to the path encoded
     *
     * @see [ApiCompetitionStandingResponseModel]
     */
    @GET(TOURNAMENT_STANDINGS)
    fun getCompetitionStandingData(
        @Path(value = "sportId", encoded = true) competitionId: String,
        @Query("tz") timeZone: Int = 240,
        @Query("lang") language: String = DEFAULT_LANGUAGE
    ): Call<List<ApiCompetitionStandingResponseModel>>

    /**
     * Get Competition Top scorers
     *
     * @param competitionId Competition id, passed to the path with [encoded = true]
     * @param timeZone Response timezone
     * @param language
     *
     * @see [ApiTopScorersResponse]
     */
    @GET(TOP_SCORERS)
    fun getTopScorers(
        @Path(value = "sportId", encoded = true) competitionId: String,
        @Query("tz") timeZone: Int = 240,
        @Query("lang") language: String = DEFAULT_LANGUAGE
    ): Call<ApiTopScorersResponse>

    /**
     * get Request For Videos ForGame
     *
     * @param gameId
     */
    @GET(VIDEOS)
    fun getRequestForVideosForGame(
        @Path(value= "sportId", encoded = true) gameId: String
    ):Call<List<ApiVideoResponse>>

    /**
     * get Request For Newses For Game
     *
     * @param gameId
     */
    @GET(NEWSES)
    fun getRequestForNewsesForGame(
        @Path(value= "sportId", encoded= true) gameId: String
    ):Call<ApiNewsResponse>

    /**
     * get Request For Predictions For Game
     *
     * @param gameId
     */
    @GET(PREDICTIONS)
    fun getPredictionRequest(
        @Path(value= "sportId", encoded = true) gameId: String
    ):Call<ApiPredictionData>

    /**
     * Get draw data api
     */
    @GET(TOURNAMENT_DRAW)
    fun getDrawData(
            @Path(value = "sportId", encoded = true) competitionId: String,
            @Query("type") drawType: String,
            @Query("lang") language: String = DEFAULT_LANGUAGE
    ): Call<ApiDrawResponse>

        /**
         * Get Tournament details including about info
         *
         * @param tournamentId
         * @param timeZone Response timezone
         */
    @GET(TOURNAMENT_DETAILS)
    fun getTournamentDetails(
            @Path(value = "sportId", encoded = true) tournamentId: Int,
            @Query("tz") timeZone: Int = 240,
            @Query("lang") language: String = DEFAULT_LANGUAGE
    ): Call<List<TournamentDetailsResponse>>

    companion object {
        // The live list and the main page list share this endpoint. getLiveContent sends a "tab"
        // query (default "inprogress"); getStageList sends "tz" and "lang" instead.
        const val LIVE_LIST = "api/v1/sports"

        /**
         * Get main page list
         */
        const val MAIN_PAGE_LIST = LIVE_LIST
        // getSportList repeats this text as a literal in its @GET, so changing this constant does
        // not move that request.
        const val SPORT_LIST = "api/v1/settings"
        // The trailing slash makes plain concatenation work, e.g. PREFIX + "signin" gives
        // "api/v1/signin".
        private const val PREFIX = "api/v1/"
        private const val MY_GAMES = PREFIX + "favorites/events"
        private const val AUTH = PREFIX + "signin"
        // Every per-event path extends this one, e.g. STATISTICS becomes
        // "api/v1/events/{sportId}/statistics".
        private const val GAME_INNER = PREFIX + "events/{sportId}"
        private const val STATISTICS = GAME_INNER + "/statistics"
        // Both incident methods request this same path and differ only in the model Gson parses
        // the body into, so choosing the method chooses the model.
        private const val INCIDENTS = GAME_INNER + "/incidents"
        // getLineups writes this same path as a literal rather than using the constant.
        private const val LINEUPS = GAME_INNER + "/lineups"
        // getH2HModel and getH2HPanelItems share this path. Only the panel call adds "tz" and
        // "tab" queries, and each call parses the body as a different model.
        private const val H2H_TABS = GAME_INNER + "/head-to-head"
        private const val STANDING_MAIN = PREFIX + "categories"
        private const val TOP_SCORERS = PREFIX + "tournaments/{sportId}/top-scorers"
        private const val TOURNAMENT_STANDINGS = PREFIX + "tournaments/{sportId}/standing"
        private const val VIDEOS = GAME_INNER + "/videos"
        private const val NEWSES = GAME_INNER + "/newses"
        // Default for every "lang" query here, next to the "tz" default of 240 minutes, which is 4
        // hours. Kotlin fills these defaults in at Kotlin call sites, so Java callers must pass
        // every argument.
        private const val DEFAULT_LANGUAGE = "en"
        private const val PREDICTIONS = GAME_INNER + "/prediction"
        // This draw endpoint sits under "draw/" rather than "tournaments/", even though it takes a
        // competition id. Its body is parsed as ApiDrawResponse.
        private const val TOURNAMENT_DRAW = PREFIX + "draw/{sportId}"
        private const val TOURNAMENT_DETAILS = PREFIX + "tournaments/{sportId}/detail"

        // Query name for getMyGames. With a vararg, Retrofit repeats the name once per value, so
        // two ids give events[]=a&events[]=b, apart from any percent-encoding of the brackets.
        // With no values, the parameter is left out entirely.
        const val MY_GAME_EVENT_LIST_PATH = "events[]"

        /**
         * Path variable for sport id in retrofit references
         * in multiple request functions.
         */
        const val SPORT_ID_FIELD_NAME = "sportId"
    }
}
