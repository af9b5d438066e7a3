/*
 * Tests StandingConverter's conversions for the standings screens, feeding it API models parsed
 * from JSON with Gson; standing groups are assembled with the group and row helpers. One test
 * drives StandingInteractorImpl through reflection proxies for InteractorProvider,
 * NetworkInteractor and Loader. That network proxy answers with whatever standing and draw hold at
 * call time, failing the draw request while draw is null. One interactor can therefore be fed a
 * good draw, a failed one and an empty one in turn.
 */
package com.talneza.hotscore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talneza.hotscore.converters.StandingConverter
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.data.InteractorProvider
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.standing.StandingInteractorImpl
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.models.view.NameWithColor
import com.talneza.hotscore.network.ApiDrawResponse
import com.talneza.hotscore.network.models.ApiCompetitionStandingResponseModel
import com.talneza.hotscore.network.models.ApiStandingResponse
import com.talneza.hotscore.network.models.ApiTopScorersResponse
import com.talneza.hotscore.ui.custom.layout.DrawTeamComparisonLayout.TeamResultComparison
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.talneza.hotscore.ui.fragments.standing.StandingMainAdapter
import com.talneza.hotscore.ui.loader.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The standings tab: countries page, standing tables, top scorers and draws. */
@RunWith(RobolectricTestRunner::class)
class StandingConverterTest {

    /**
     * The reified TypeToken keeps generic types such as List<ApiStandingResponse> for Gson, which
     * a plain class literal would lose.
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

    /** One group; each row is rank, colour class, team and its params by id. */
    private fun group(title: String, vararg rows: String) = """{"title":"$title","standing":{"type":{"paramTypes":{
        "1":[{"id":1,"abbr":"MP"},{"id":2,"abbr":"GF"},{"id":3,"abbr":"GA"},{"id":4,"abbr":"Pts"}],
        "2":[{"id":11,"abbr":"MP"},{"id":12,"abbr":"GF"},{"id":13,"abbr":"GA"},{"id":14,"abbr":"Pts"}]}},
        "standingParticipants":[${rows.joinToString()}]}}"""

    /**
     * Each param is written as an id with a string value, e.g. 1 to 19 becomes "1":{"value":"19"}.
     */
    private fun row(rank: Int, color: String, team: String, vararg params: Pair<Int, Int>) =
        """{"rank":$rank,"color":"$color","participant":{"title":"$team","logo":"$team.png"},
            "standingParams":{${params.joinToString { "\"${it.first}\":{\"value\":\"${it.second}\"}" }}}}"""

    @Test
    fun countriesPageListsFavouritesFirstThenCountriesByInitial() {
        // A stored division becomes the only row of the Favourites section, keeping its id 101,
        // name and logo.
        DbInteractor().addIntoDbDivisionWith(DbDivisionItem(101, "England: Premier Division", "en.png", 8))
        // Countries arrive out of order: Brazil, Albania, Argentina.
        val countries = parse<List<ApiStandingResponse>>("""[{"id":3,"title":"Brazil"},{"id":1,"title":"Albania"},{"id":2,"title":"Argentina"}]""")

        val page = StandingConverter.convertApiStandingMainDataIntoStandingMainPage(countries, DbInteractor().getAllDivisions(), "Favourites")

        // Only the Favourites header carries a colour; countries are grouped under their initial
        // letter, A before B.
        assertEquals(listOf(StandingMainAdapter.HeaderInfo("Favourites", R.color._ee3944), StandingMainAdapter.HeaderInfo("A"), StandingMainAdapter.HeaderInfo("B")),
            page.map { it.header })
        assertEquals(listOf(StandingMainAdapter.Info(101, ImageWithName.Info("England: Premier Division", "en.png"), false)), page[0].infoList)
        // Albania (id 1) comes before Argentina (id 2) under A, and both are marked as having
        // children.
        assertEquals(listOf(1 to true, 2 to true), page[1].infoList.map { it.id to it.hasChildren })
    }

    @Test
    fun tableRowsFollowRankWithTheChosenTabsParams() {
        // Rovers is listed first with rank 10 and United second with rank 9. Each row has params 1
        // to 4 for tab "1" and 11 to 14 for tab "2".
        val tables = parse<List<ApiCompetitionStandingResponseModel>>("[" + group("Only",
            row(10, "", "Rovers", 1 to 19, 2 to 20, 3 to 30, 4 to 18, 11 to 9, 12 to 8, 13 to 12, 14 to 7),
            row(9, "promotion", "United", 1 to 19, 2 to 25, 3 to 20, 4 to 24, 11 to 10, 12 to 15, 13 to 5, 14 to 20)) + "]")

        // Tab "2" selects paramTypes "2", so the fields come from ids 11 to 14. For United that
        // gives MP 10, goals 15:5 and Pts 20.
        val home = StandingConverter.convertApiCompetitionStandingIntoStandingIntoCompetitionInnerData("2", tables).single()

        // A single group gets the default header, the one produced for a null name.
        assertEquals(StandingConverter.getStandingListHeaderInfoForName(null), home.header)
        // Rows follow rank, so 9 comes before 10. The "promotion" colour yields
        // header_tab_divider_color, and an empty colour yields transparent.
        assertEquals(listOf(
            StandingDataAdapter.Info(NameWithColor("9", R.color.header_tab_divider_color), "United.png", "United", "10", "15:5", "20"),
            StandingDataAdapter.Info(NameWithColor("10", R.color.transparent), "Rovers.png", "Rovers", "9", "8:12", "7")
        ), home.infoList)
        val overall = StandingConverter.convertApiCompetitionStandingIntoStandingIntoCompetitionInnerData("1", tables).single()
        // Tab "1" reads ids 1 to 4 instead, giving points 24 for United and 18 for Rovers.
        assertEquals(listOf("24", "18"), overall.infoList.map { it.thirdField })
    }

    @Test
    fun severalGroupsEachGetTheirTitleAsHeader() {
        // With two groups, each group's header takes its own title.
        val tables = parse<List<ApiCompetitionStandingResponseModel>>("[" + group("Group A", row(1, "", "Rovers")) + "," + group("Group B", row(1, "", "United")) + "]")

        val data = StandingConverter.convertApiCompetitionStandingIntoStandingIntoCompetitionInnerData("1", tables)

        assertEquals(listOf("Group A", "Group B"), data.map { it.header.headerName })
        assertEquals(listOf("Rovers", "United"), data.map { it.infoList.single().name })
    }

    @Test
    fun topScorersWithEqualGoalsShareTheRankOfTheFirstOfThem() {
        // Players P0 to P4 have goals and assists of 7/1, 7/4, 5/0, 5/2 and 2/3, and only P0 has
        // an active team.
        val players = listOf(7 to 1, 7 to 4, 5 to 0, 5 to 2, 2 to 3).mapIndexed { i, (goals, assists) ->
            val team = if (i == 0) """[{"shortTitle":"ROV"}]""" else "[]"
            """{"participant":{"title":"P$i","activeTeams":$team},"standingParams":{"1":{"value":"$goals"},"2":{"value":"$assists"}}}"""
        }
        // paramTypes lists A (id 2) before G (id 1), yet the header shows G then A, so the list
        // order does not set the columns.
        val response = parse<ApiTopScorersResponse>("""{"standing":{"type":{"paramTypes":[{"id":2,"abbr":"A"},{"id":1,"abbr":"G"}]},
            "standingParticipants":$players}}""")

        val table = StandingConverter.convertApiTopScorersIntoTopScorerData(response).single()

        assertEquals(listOf("#", "PLAYER", "G", "A"), table.header.let { listOf(it.enum.name, it.name, it.secondField, it.thirdField) })
        // Equal goals share the rank of the first of them. The two 7s are 1, the two 5s are 3, and
        // 2 goals is 5.
        assertEquals(listOf("1", "1", "3", "3", "5"), table.infoList.map { it.enum.name })
        assertEquals(listOf("7", "7", "5", "5", "2"), table.infoList.map { it.secondField })
        assertEquals(listOf("1", "4", "0", "2", "3"), table.infoList.map { it.thirdField })
        // The active team's short title is appended in brackets; an empty team list leaves the
        // name as it is.
        assertEquals(listOf("P0(ROV)", "P1"), table.infoList.take(2).map { it.name })
        // A standing with neither a type nor participants yields no table.
        assertTrue(StandingConverter.convertApiTopScorersIntoTopScorerData(parse("""{"standing":{}}""")).isEmpty())
    }

    @Test
    fun drawPairsEventsInDrawOrderAndTopScorersTabComesLast() {
        // Events arrive with draw orders 2, 0 and 1. Order 0 has teams A and B and two result
        // sets, order 1 has only team C, and order 2 has E and F.
        val events = parse<List<ApiDrawResponse.DrawEventModel>>("""[
            {"drawOrder":2,"drawEventParticipants":[{"participants":{"title":"E"}},{"participants":{"title":"F"}}]},
            {"drawOrder":0,"drawEventParticipants":[{"participants":{"title":"A"}},{"participants":{"title":"B"}}],"eventResults":[["2","1"],["3"]]},
            {"drawOrder":1,"drawEventParticipants":[{"participants":{"title":"C"}}]}]""")

        val children = StandingConverter.convertDrawDataIntDrawAdapterInfo(events, true)

        // Sorted by draw order and taken two at a time: 0 pairs with 1 as item 0, and 2 stands
        // alone as item 2.
        assertEquals(listOf(0, 2), children.map { it.id })
        val first = children[0].drawListItem
        assertEquals(listOf("A", "B"), listOf(first.firstTeamResult!!.firstTeamInfo!!.name, first.firstTeamResult!!.secondTeamInfo!!.name))
        // Each result set gives one comparison; the set holding only "3" leaves the second value
        // empty.
        assertEquals(listOf(TeamResultComparison("2", "1"), TeamResultComparison("3", "")), first.firstTeamResult!!.teamResults)
        assertEquals("C", first.secondTeamResult!!.firstTeamInfo!!.name)
        assertNull(first.secondTeamResult!!.secondTeamInfo)
        // The item whose second event has only team C is flagged isOnlyOneTeam.
        assertTrue(first.isOnlyOneTeam)
        assertEquals("E", children[1].drawListItem.firstTeamResult!!.firstTeamInfo!!.name)
        // The unpaired last event leaves secondTeamResult null.
        assertNull(children[1].drawListItem.secondTeamResult)

        val rounds = parse<ApiDrawResponse>("""{"roundTypes":[{"value":"1","name":"Final"},{"value":"2","name":"Semi-finals"}]}""")
        // A Top Scorers tab with value "3" comes after the round tabs, in the rounds' own order.
        assertEquals(listOf(TabLayoutForTabFragments.Info("1", "Final"), TabLayoutForTabFragments.Info("2", "Semi-finals"), TabLayoutForTabFragments.Info("3", "Top Scorers")),
            StandingConverter.convertApiCompetitionStandingIntoStandingInnerTopTabViewData(rounds))
    }

    @Test
    fun aFailedOrEmptyDrawShowsNoEarlierDrawAndKeepsTheStanding() {
        // Both are read by the network proxy when a request arrives, so reassigning them changes
        // the next reply.
        var standing: List<ApiCompetitionStandingResponseModel>? = null
        var draw: ApiDrawResponse? = null
        // Standing replies take the callback at index 1 and draw replies at index 2. A null draw
        // comes with a Throwable as its error, and any other method fails.
        val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkInteractor::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "startGettingCompetitionStandingData" -> (args[1] as (List<ApiCompetitionStandingResponseModel>?, Throwable?) -> Unit)(standing, null)
                "startGettingCompetitionDrawData" -> (args[2] as (ApiDrawResponse?, Throwable?) -> Unit)(draw, if (draw == null) Throwable("no draw") else null)
                else -> error(method.name)
            }
        } as NetworkInteractor
        // The interactor may ask the provider only for the network interactor; any other call
        // fails the check.
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InteractorProvider::class.java)) { _, method, _ ->
            check(method.name == "getNetworkInteractor") { method.name }
            network
        } as InteractorProvider
        // Accepts every Loader call and does nothing with it.
        val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Loader::class.java)) { _, _, _ -> null } as Loader
        val standings = StandingInteractorImpl(provider)
        val tabs = { _: List<TabLayoutForTabFragments.Info> -> }
        val finalRound = """{"roundTypes":[{"value":"1","name":"Final"}],"draw":[{"drawEvents":{"1":[
            {"drawOrder":0,"drawEventParticipants":[{"participants":{"title":"A"}},{"participants":{"title":"B"}}]}]}}]}"""

        standing = parse("[" + group("Only", row(1, "", "Rovers")) + "]")
        standings.getCompetitionStandingDataForIn("101", loader, tabs)
        draw = parse(finalRound)
        standings.getCompetitionInnerDrawDataIn("102", "knockout", loader, tabs)
        // A standing for 101 and a one-match Final draw for 102 both load, so tab "1" has draw
        // data.
        assertTrue(standings.getDrawDataForTab("1").isNotEmpty())

        draw = null
        // A failed draw for another competition must clear 102's draw from tab "1", while the
        // standing loaded for 101 stays.
        standings.getCompetitionInnerDrawDataIn("103", "knockout", loader, tabs)
        assertTrue(standings.getDrawDataForTab("1").isEmpty())
        assertEquals(listOf("Rovers"), standings.getCompetitionInnerDataFor("1").single().infoList.map { it.name })

        // A reply with round types but an empty draw list also leaves tab "1" without draw data.
        draw = parse("""{"roundTypes":[{"value":"1","name":"Final"}],"draw":[]}""")
        standings.getCompetitionInnerDrawDataIn("104", "knockout", loader, tabs)
        assertTrue(standings.getDrawDataForTab("1").isEmpty())
    }
}
