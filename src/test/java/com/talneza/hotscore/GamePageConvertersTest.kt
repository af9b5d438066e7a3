/*
 * Checks the converters behind the game page: which tabs it gets, its header, the football and
 * tennis summaries and the H2H rows, and also the status text and state of a game row. Games are
 * parsed with Gson from small JSON snippets. sides supplies both participants with results keyed
 * by result type, so the header, the tennis table and the H2H scores all read the same values.
 */
package com.talneza.hotscore

import com.google.gson.Gson
import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.converters.ApiStatusHandler
import com.talneza.hotscore.converters.GameHeaderConverter
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.network.models.ApiGameInnerModel
import com.talneza.hotscore.network.models.ApiH2HPanelModel
import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.EventDescriptionView
import com.talneza.hotscore.ui.custom.layout.TripleVerticalTextLayout
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h.H2HFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup.FootballLineupFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.container.MediaContainerFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments.FootballStatsFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis.TennisLikeLikeSummeryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game page: its tabs, header, summaries and H2H rows, and the status texts of game rows. */
@RunWith(RobolectricTestRunner::class)
class GamePageConvertersTest {

    private fun game(json: String): ApiGameInnerModel = Gson().fromJson(json, ApiGameInnerModel::class.java)

    /**
     * Participants are keyed "1" (home) and "2" (away). Both have results "72" and "1", but only
     * home has "2" and only away has "9", which gives the tennis table its missing cell.
     */
    private val sides = """"eventParticipants":{
        "1":{"participant":{"title":"Rovers","logo":"r.png"},"results":{"72":{"value":"2"},"1":{"value":"6"},"2":{"value":"3"}}},
        "2":{"participant":{"title":"United","logo":"u.png"},"results":{"72":{"value":"1"},"1":{"value":"4"},"9":{"value":"7"}}}}"""

    @Test
    fun tabsFollowTheSportKindAndTheGamesProperties() {
        // hasLineups is "Yes" here and "yes" for tennis: football gets no Lineups tab, so that
        // property matches only the exact lower-case value.
        val football = game("""{"id":5005,"properties":{"hasStatistics":"yes","hasLineups":"Yes"}}""")
        val tennis = game("""{"id":6002,"properties":{"hasLineups":"yes"},"hasVideos":true,$sides}""")

        val footballTabs = SportInnerConverter.convertGameInnerModelIntoFrList(football, false)
        val tennisTabs = SportInnerConverter.convertGameInnerModelIntoFrList(tennis, true)

        // Football gets statistics from its property, but no Media tab, since hasVideos is absent.
        // Tennis gets lineups and, from hasVideos, Media, but no statistics tab.
        assertEquals(listOf(FootballLikeSummeryFragment::class, FootballStatsFragment::class, H2HFragment::class), footballTabs.map { it::class })
        assertEquals(listOf(TennisLikeLikeSummeryFragment::class, FootballLineupFragment::class, H2HFragment::class, MediaContainerFragment::class),
            tennisTabs.map { it::class })
        // The game id reaches each tab as a string in its arguments bundle.
        assertEquals("5005", footballTabs[0].arguments!!.getString(InnerBaseFragment.BUNDLE_GAME_ID))
        // The Media tab is given an Info built from the game's flags, stored as a Serializable.
        assertEquals(MediaContainerFragment.Info(false, true, false), tennisTabs[3].arguments!!.getSerializable(MediaContainerFragment.BUNDLE_INFO))
    }

    @Test
    fun headerShowsFinalScoreAndLiveMinuteOnlyWhileLive() {
        val live = game("""{"id":5005,"tournamentStage":{"title":"Premier Division"},"startDate":"2024-03-05T18:30:00",
            "status":{"type":"inprogress","title":"2nd half"},"elapsedTime":"67",$sides}""")

        val header = GameHeaderConverter.convertApiStageModelForGameHeaderInfo(live, Constants.SPORT_FINAL_RESULT_MAP_KEY)

        // The scores 2 and 1 are the "72" results read through the final result key, and the start
        // date is shown as day, month, year, hours and minutes.
        assertEquals(listOf("Premier Division", "05.03.2024 18:30", "Rovers", "United", "r.png", "u.png", "2", "1", "67'"),
            with(header) { listOf(topName, date, leftPlayerName, rightPlayerName, leftPlayerImage, rightPlayerImage, leftScore, rightScore, status) })
        live.statusModel = Gson().fromJson("""{"type":"finished","title":"FT"}""", live.statusModel::class.java)
        // The minute 67' is shown only while the game is in progress; once it is finished the
        // header status is empty.
        assertEquals("", GameHeaderConverter.convertApiStageModelForGameHeaderInfo(live, Constants.SPORT_FINAL_RESULT_MAP_KEY).status)
    }

    @Test
    fun statusTextAndStateFollowTheExactStatusType() {
        fun described(status: String, elapsed: String?) = game("""{"startDate":"2024-03-05T18:30:00","status":$status}""").let {
            ApiStatusHandler.getDescriptionFrom(it, elapsed) to ApiStatusHandler.getActiveGameStateFrom(it)
        }

        // In progress with an elapsed value shows the minute with an apostrophe; with a null
        // elapsed value it falls back to the status title.
        assertEquals("45'" to ActiveGameLayout.State.LIVE, described("""{"type":"inprogress","title":"1st half"}""", "45"))
        assertEquals("Break" to ActiveGameLayout.State.LIVE, described("""{"type":"inprogress","title":"Break"}""", null))
        // A finished game shows its title and ignores the elapsed value.
        assertEquals("FT" to ActiveGameLayout.State.FINISHED, described("""{"type":"finished","title":"FT"}""", "90"))
        // The type is matched exactly, so "Inprogress" counts as not started and shows the start
        // time, 18:30.
        assertEquals("18:30" to ActiveGameLayout.State.NOT_STARTED, described("""{"type":"Inprogress","title":"?"}""", "45"))
    }

    @Test
    fun incidentsGroupByPeriodInOrderUnderThePeriodsScore() {
        val incidents = Gson().fromJson("""{
            "periods":[{"id":1,"title":"1st half","resultType":{"id":10}},{"id":2,"title":"2nd half","resultType":{"id":11}}],
            "results":[{"participantIndex":2,"resultTypeId":10,"value":"1"},{"participantIndex":1,"resultTypeId":10,"value":"0"},
                       {"participantIndex":1,"resultTypeId":11,"value":"2"}],
            "incidents":[{"id":3,"elapsed":80,"participantIndex":1,"periodId":2,"order":"3","type":{"icon":"goal"},"participant":{"title":"Cole"}},
                         {"id":2,"elapsed":30,"participantIndex":2,"periodId":1,"order":"2","type":{"icon":"yellow-card"},"participant":{"title":"Diaz"}},
                         {"id":1,"elapsed":10,"participantIndex":2,"periodId":1,"order":"1","type":{"icon":"goal"},"participant":{"title":"Diaz"}},
                         {"id":4,"elapsed":5,"participantIndex":1,"periodId":99,"order":"0","participant":{"title":"Lost"}}]}""",
            ApiIncidentModelFootballLike::class.java)

        val periods = SportInnerConverter.convertApiIncidentsIntoFootballItems(incidents)

        // Scores are home then away: type 10 has home 0 and away 1, giving "0 - 1". Type 11 has
        // only a home value, so the away side is left blank, giving "2 - ".
        assertEquals(listOf("1st half" to "0 - 1", "2nd half" to "2 - "), periods.map { it.header.description to it.header.value })
        // Incidents are sorted by their order field, not their list position, and mapped to icons
        // by type. The last field is false for participant 2 and true for participant 1.
        assertEquals(listOf(
            EventDescriptionView.Info("10", R.drawable.ic_icon_soccer_goal, "Diaz", false),
            EventDescriptionView.Info("30", R.drawable.ic_icon_card_yellow, "Diaz", false)
        ), periods[0].infoList)
        // Incident 4 names period 99, which does not exist, so it appears in no group.
        assertEquals(listOf(EventDescriptionView.Info("80", R.drawable.ic_icon_soccer_goal, "Cole", true)), periods[1].infoList)
    }

    @Test
    fun tennisTableHasTheNamesThenOneRowPerResultOfTheFirstPlayer() {
        val participants = game("{$sides}").apiEventParticipants

        // The first row holds the names; then each of the home player's results in its JSON order,
        // 72, 1, 2, is paired with the away value for the same key. Away lacks "2" and gets "-",
        // and away's "9" has no row.
        assertEquals(listOf(
            TripleVerticalTextLayout.Info("", "Rovers", "United"),
            TripleVerticalTextLayout.Info("", "2", "1"),
            TripleVerticalTextLayout.Info("", "6", "4"),
            TripleVerticalTextLayout.Info("", "3", "-")
        ), SportInnerConverter.convertApiTennisLikeIncidentsIntoViewModel(participants))
    }

    @Test
    fun h2hRowsScoreTheFinalResultsAndRateTheHighlightedSide() {
        fun row(id: Int, winner: Int) = """{"id":$id,"highlight":1,"winner":$winner,"startDate":"2019-04-07T18:00:00",$sides}"""
        val panels = Gson().fromJson("""{"panels":[{"title":"Rovers","data":[${row(1, 1)},${row(2, 2)},${row(3, 0)}]}]}""", ApiH2HPanelModel::class.java)

        val rows = SportInnerConverter.convertApiH2HPanelsIntoH2HStickyInfo(panels).single()

        assertEquals("Rovers", rows.header)
        // The winner value of each row comes through unchanged as its result: 1, 2 and 0.
        assertEquals(listOf(1, 2, 0), rows.infoList.map { it.info.result })
        assertEquals("2:1", rows.infoList[0].info.score)
        // The score joins the two final results with a colon, and a date from a past year shows
        // only the year.
        assertEquals("2019", rows.infoList[0].info.date)
    }
}
