/*
 * Checks the converters that build the all-competitions page and a competition's game list from
 * parsed stages. stage() writes the stage JSON and Gson parses it into ApiStageWithEvents. Each
 * stage gets one game per status, and each game id is the stage id times ten plus its index.
 * Favourite competitions come from DbInteractor's stored items, and favourite games come from a
 * list of game ids.
 */
package com.talneza.hotscore

import com.google.gson.Gson
import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.converters.DivisionConverter
import com.talneza.hotscore.converters.DivisionListConverter
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The all-competitions page and a competition's games: counts, live counts, favourites. */
@RunWith(RobolectricTestRunner::class)
class DivisionConvertersTest {

    /** A stage of competition tournamentId in country, with one game per status type. */
    private fun stage(id: Int, tournamentId: Int, country: String, vararg statuses: String): ApiStageWithEvents {
        // Game ids come from id * 10 + index, so stage 2 holds games 20, 21, 22; every game shares
        // one title and one start time.
        val events = statuses.mapIndexed { i, s -> """{"id":${id * 10 + i},"status":{"type":"$s","title":"T"},"startDate":"2024-03-05T18:30:00"}""" }
        return Gson().fromJson(
            """{"id":$id,"title":"League $id","country":{"title":"$country","logo":"$country.png"},
               "season":{"tournamentId":$tournamentId},"events":$events}""",
            ApiStageWithEvents::class.java
        )
    }

    @Test
    fun allGamesRowCountsEveryGameAndTheLiveOnes() {
        val stages = listOf(stage(1, 101, "England", "inprogress", "finished"), stage(2, 102, "Spain", "inprogress", "notstarted", "inprogress"))

        // Three of the five games are in progress: one in stage 1 and two in stage 2, giving live
        // 3 and total 5. A null list gives zeros instead of failing.
        assertEquals(DivisionListItem.Info(-1, -1, "ALL GAMES", "", "", 3, 5), DivisionListConverter.convertApiStagesIntoDivisionItemModel(stages))
        assertEquals(DivisionListItem.Info(-1, -1, "ALL GAMES", "", "", 0, 0), DivisionListConverter.convertApiStagesIntoDivisionItemModel(null))
    }

    @Test
    fun storedCompetitionsGoToFavouritesByTournamentIdNotStageId() {
        val db = DbInteractor()
        // 102 is stage 2's tournamentId, while 1 matches only stage 1's stage id; that is the case
        // the test uses to show that stage ids are not matched.
        db.addIntoDbDivisionWith(DbDivisionItem(102, "Spain: League 2", "", 8))
        db.addIntoDbDivisionWith(DbDivisionItem(1, "a stage id, not a competition", "", 8))
        val stages = listOf(stage(1, 101, "England", "inprogress"), stage(2, 102, "Spain", "finished", "inprogress"), stage(3, 103, "Italy"))

        val page = DivisionConverter.convertApiStagesIntoDivisionFragmentModel(stages, db.getAllDivisions())

        assertEquals(listOf(Constants.ALL_DIVISION_FAVOURITES, Constants.ALL_DIVISION_COMPETITIONS), page.map { it.header })
        // The favourite row keeps stage id 2 and tournament 102, splits the country as "Spain:"
        // from the title, and counts 1 live game of 2.
        assertEquals(listOf(DivisionListItem.Info(2, 102, "Spain:", "League 2", "Spain.png", 1, 2)), page[0].infoList)
        // Stage 1 stays among all competitions despite the stored id 1, and stage 3 is listed even
        // with no games.
        assertEquals(listOf(1, 3), page[1].infoList.map { it.id })
    }

    @Test
    fun competitionGamesAreGroupedByCountryWithFavouriteGamesMarked() {
        val stages = listOf(stage(1, 101, "Spain", "finished"), stage(2, 102, "England", "inprogress", "notstarted"))

        val page = DivisionConverter.convertApiStageModelForDivisionInnerFragment(stages, listOf(21))

        // Headers join country and title, and England's stage comes first even though it was
        // passed second.
        assertEquals(listOf("England: League 2", "Spain: League 1"), page.map { it.header.name })
        val games = page[0].infoList
        assertEquals(listOf(20, 21), games.map { it.gameInfo.gameId })
        // Only game 21 is in the favourite id list, so only its star is set.
        assertEquals(listOf(false, true), games.map { it.gameInfo.favouriteIconInfo.isFavourite })
        assertEquals(listOf(ActiveGameLayout.State.LIVE, ActiveGameLayout.State.NOT_STARTED), games.map { it.state })
        assertEquals(listOf(102, 2), listOf(games[0].tournamentId, games[0].stageId))
    }
}
