/*
 * Runs the game page from the main screen's Live list and checks what the page shows. openFromLive
 * taps a game's row and then builds the SportInnerActivity from the intent that main started. The
 * football test checks the header, live score and incident updates, each tab's content, the star's
 * effect on main's My games badge and the back button. The tennis test checks the score table, the
 * loading spinner and the tab set.
 */
package com.talneza.hotscore

import android.support.design.widget.TabLayout
import android.view.View
import com.talneza.hotscore.ui.activities.inner.SportInnerActivity
import com.talneza.hotscore.ui.activities.main_page.MainActivity
import com.wang.avi.AVLoadingIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections

class GamePageTest : AppTest() {

    /** Taps the game's row in the Live tab and starts the page it asks for. */
    private fun openFromLive(main: MainActivity, gameId: Int): SportInnerActivity {
        main.findViewById<View>(R.id.live).performClick()
        // check throws IllegalStateException when the row never appears, which stops the test
        // before the !! below.
        check(idleUntil { gameRow(main, gameId) != null })
        gameRow(main, gameId)!!.performClick()
        return Robolectric.buildActivity(SportInnerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun tabTitles(page: SportInnerActivity) = page.findViewById<TabLayout>(R.id.tab_layout)
        .let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    @Test
    fun gamePageShowsTheGameInItsHeaderAndTabsKeptLive() {
        val main = startApp()
        val page = openFromLive(main, 5005)
        assertTrue(idleUntil { texts(page).contains("J. Carter") })
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // The first six texts are the competition, today's date with the 14:00 kick-off, the home
        // side, the score, the minute and the away side.
        assertEquals(listOf("Premier Division", "$today 14:00", "Northfield United", "1 - 0", "57'", "Kingsbridge Athletic"),
                texts(page).take(6))
        // finally puts the score back to 1 - 0 even when the wait fails, so other tests start from
        // the same score.
        try {
            postToFeed("stub/events/5005", """{"score":[2,0]}""")
            postToFeed("stub/events/5005/incidents", """{"minute":40,"side":2,"type":"yellow-card","player":"D. Quinn"}""")
            assertTrue(idleUntil { texts(page).containsAll(listOf("2 - 0", "D. Quinn")) })
        } finally {
            postToFeed("stub/events/5005", """{"score":[1,0]}""")
        }
        assertEquals(listOf("Summary", "Statistics", "Lineups", "Head to head", "Media"), tabTitles(page))
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        // The texts follow the tab order listed just above, one text expected on each tab after it
        // is selected.
        listOf("J. Carter", "Ball possession", "N. Bell", "Last games: Northfield United", "Carter fit to start")
            .forEachIndexed { tab, text ->
                tabs.getTabAt(tab)!!.select()
                assertTrue(text, idleUntil { texts(page).contains(text) })
            }
        page.findViewById<View>(R.id.fav_icon).performClick()
        // Main is still alive here, so the page's star reaches its My games badge, which shows 1.
        assertTrue(texts(main.findViewById(R.id.my_games)).contains("1"))
        page.findViewById<View>(R.id.back_button).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun tennisGamePageSummaryIsTheScoreTable() {
        val main = startApp()
        chooseSport(main, "Tennis")
        check(idleUntil { texts(main).contains("Harbour Open") })
        val page = openFromLive(main, 6002)
        // The names, then sets won and each set's games: home above away.
        assertTrue(idleUntil { Collections.indexOfSubList(texts(page),
                listOf("L. Hart", "M. Costa", "", "1", "1", "", "6", "3", "", "4", "6", "", "2", "1")) >= 0 })
        // No loading spinner is left shown once the table is there.
        assertFalse(views(page.window.decorView).any { it is AVLoadingIndicatorView && it.isShown })
        // Tennis gets Summary, Head to head and Media, with no Statistics or Lineups tab.
        assertEquals(listOf("Summary", "Head to head", "Media"), tabTitles(page))
    }
}
