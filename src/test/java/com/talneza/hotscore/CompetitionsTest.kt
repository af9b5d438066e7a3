/*
 * Drives the main screen through the app's test harness and checks three things: the
 * all-competitions list, one competition's games and the My games badge. Each check reads the
 * texts of the rows that are shown. Helpers gather the shown views of one type and order chosen
 * texts by their height on screen. Tests change games through postToFeed, wait for the screen with
 * idleUntil, and set the changed status, score or favourite back, so later checks start from the
 * same data.
 */
package com.talneza.hotscore

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.talneza.hotscore.ui.activities.inner.SportInnerActivity
import com.talneza.hotscore.ui.activities.main_page.MainActivity
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** All competitions, one competition and favourite games; the screen is tall enough for every row. */
@Config(qualifiers = "h1200dp")
class CompetitionsTest : AppTest() {

    /**
     * Keeps only views that are shown, meaning they and their parents are visible, and casts them
     * to the asked type; rows that exist but are hidden never reach the assertions.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        views(root).filter { it.isShown && type.isInstance(it) }.map(type::cast)

    /**
     * Each competition row becomes the list of its texts, in the order texts returns them, so a
     * whole row can be compared in one assertEquals.
     */
    private fun MainActivity.competitionRows() = views(window.decorView, DivisionListItem::class.java).map { texts(it) }

    private fun MainActivity.gameRows() = views(window.decorView, ActiveGameLayout::class.java).map { texts(it) }

    /**
     * Takes the first shown competition row that holds the text; first throws
     * NoSuchElementException when no row matches.
     */
    private fun MainActivity.row(text: String) = views(window.decorView, DivisionListItem::class.java).first { text in texts(it) }

    /** Which of these texts are shown, from the top of the screen down. */
    private fun MainActivity.topDown(vararg shown: String) = views(window.decorView, TextView::class.java)
        .filter { it.text.toString() in shown }
        .sortedBy { IntArray(2).apply { it.getLocationOnScreen(this) }[1] }.map { it.text.toString() }

    /**
     * Section headers and competition names whose vertical order the tests check; any that are not
     * shown are simply missing from topDown's result.
     */
    private val sections = arrayOf("Favourite competitions", "All competitions", "Premier Division", "Primera Liga", "Serie Uno")

    /**
     * A row shows the live count only when it is above zero: Serie Uno, with no live game, shows
     * just its total of 1.
     */
    @Test
    fun allCompetitionsShowCountsAndFollowTheSportChannel() {
        val main = startApp()
        assertEquals(listOf(
            listOf("ALL GAMES", "", "2", "5"),
            listOf("England:", "Premier Division", "1", "2"),
            listOf("Italy:", "Serie Uno", "1"),
            listOf("Spain:", "Primera Liga", "1", "2")), main.competitionRows())
        // Premier Division starts as a stored favourite, so it sits between the two headers, and
        // the other two competitions come under All competitions.
        assertEquals(listOf("Favourite competitions", "Premier Division", "All competitions", "Serie Uno", "Primera Liga"),
            main.topDown(*sections))

        // Finishing game 5103 drops Primera Liga's live count from 1 to 0, so the row keeps only
        // its total of 2; the next post restores in-progress for later steps and tests.
        postToFeed("stub/events/5103", """{"status":"finished"}""")
        assertTrue(idleUntil { listOf("Spain:", "Primera Liga", "2") in main.competitionRows() })
        postToFeed("stub/events/5103", """{"status":"inprogress"}""")
        assertTrue(idleUntil { listOf("Spain:", "Primera Liga", "1", "2") in main.competitionRows() })

        // the date menu runs from six days back; two days back has no football
        main.findViewById<View>(R.id.uCalendar).performClick()
        val days = main.findViewById<RecyclerView>(R.id.menu_date_pick)
        // Counting from six days back at position 0, position 4 is two days back; the wait lets
        // the list bind that row before it is tapped.
        assertTrue(idleUntil { days.findViewHolderForAdapterPosition(4) != null })
        days.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertTrue(idleUntil { "No games on this day" in texts(main) })
        // An empty day shows neither section headers nor any competition names.
        assertTrue(main.topDown(*sections).isEmpty())
    }

    @Test
    fun oneCompetitionShowsItsGamesAndKeepsItAmongTheFavourites() {
        val main = startApp()
        main.row("Primera Liga").performClick()
        assertTrue(idleUntil { main.gameRows().isNotEmpty() })
        // Each game row reads status or minute, home side, away side, home score, away score.
        assertEquals(listOf(
            listOf("Finished", "Valle Unido", "Puerto Atletico", "2", "0"),
            listOf("23'", "Sierra FC", "Valle Unido", "0", "0")), main.gameRows())
        // The first text on screen is the competition title, which replaces the sport name shown
        // on the main list.
        assertEquals("Primera Liga", texts(main)[0])

        postToFeed("stub/events/5103", """{"score":[1,0]}""")
        // Only the live game's row changes; the score is set back right after, so later tests see
        // 0 - 0.
        assertTrue(idleUntil { main.gameRows()[1] == listOf("23'", "Sierra FC", "Valle Unido", "1", "0") })
        postToFeed("stub/events/5103", """{"score":[0,0]}""")

        // The footer toggles Primera Liga as a favourite competition, and its label switches to
        // the remove text.
        main.findViewById<View>(R.id.favourites_container).performClick()
        assertTrue("Remove from favourite competitions" in texts(main))
        main.onBackPressed()
        assertTrue(idleUntil { main.gameRows().isEmpty() })
        assertEquals("Football", texts(main)[0])
        // After going back, Primera Liga appears under Favourite competitions after Premier
        // Division and is gone from All competitions.
        assertEquals(listOf("Favourite competitions", "Premier Division", "Primera Liga", "All competitions", "Serie Uno"),
            main.topDown(*sections))

        // the footer reads the stored state: the competition can be dropped again
        main.row("Primera Liga").performClick()
        assertTrue(idleUntil { "Remove from favourite competitions" in texts(main) })
        main.findViewById<View>(R.id.favourites_container).performClick()
        main.onBackPressed()
        assertTrue(idleUntil { main.gameRows().isEmpty() })
        assertEquals(listOf("Favourite competitions", "Premier Division", "All competitions", "Serie Uno", "Primera Liga"),
            main.topDown(*sections))
    }

    @Test
    fun starOnAGameRowCountsInMyGames() {
        val main = startApp()
        main.row("ALL GAMES").performClick()
        // The ALL GAMES row lists all five games of the day, matching the total of 5 on that row.
        assertTrue(idleUntil { main.gameRows().size == 5 })
        val row = views(main.window.decorView, ActiveGameLayout::class.java).first { "Riverside Rovers" in texts(it) }
        val star = row.findViewById<View>(R.id.fav_icon)
        val badge = main.findViewById<View>(R.id.my_games).findViewById<TextView>(R.id.number_text)
        // With no starred game the badge is hidden; starring one shows it with 1, and unstarring
        // hides it again.
        assertFalse(badge.isShown)
        star.performClick()
        assertTrue(idleUntil { badge.isShown && badge.text.toString() == "1" })
        star.performClick()
        assertTrue(idleUntil { !badge.isShown })

        // Once the main screen is gone (as on rotation), the star of the game's page no longer reaches it.
        val count = badge.text.toString()
        row.performClick()
        // The game's page is started from the intent main sent out, after main has been destroyed,
        // as happens on rotation.
        val page = shadowOf(main).nextStartedActivity
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main)
        Robolectric.buildActivity(SportInnerActivity::class.java, page).setup().get().findViewById<View>(R.id.fav_icon).performClick()
        // Tapping the page's star leaves the old badge's text as it was.
        assertEquals(count, badge.text.toString())
    }
}
