/*
 * Drives the Basketball Live tab on the running app. Choosing the sport must bring up Metro
 * League. The Live tab must then list game 7002 with its minute and score, and leave out 7003,
 * which has not started. A feed post then finishes 7002: its row must show the final score, and
 * reopening the tab after the all-games tab must show the empty text.
 */
package com.talneza.hotscore

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveGamesTest : AppTest() {

    @Test
    fun liveTabShowsTheSportsGamesInProgressKeptLiveAndTheEmptyTextWhenNoneIs() {
        val main = startApp()
        chooseSport(main, "Basketball")
        check(idleUntil { texts(main).contains("Metro League") })
        main.findViewById<View>(R.id.live).performClick()
        assertTrue(idleUntil { gameRow(main, 7002) != null })
        val shown = texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("USA: Metro League", "Eastside Comets", "Lakeshore Bears", "28'", "66", "70")))
        assertFalse("7003 has not started", shown.contains("Central Lions"))
        try {
            // 7002 ends: "live.5" changes its row, and the tab opened again finds no basketball game live.
            postToFeed("stub/events/7002", """{"score":[68,70],"status":"finished","statusTitle":"Final"}""")
            assertTrue(idleUntil { texts(gameRow(main, 7002)!!).containsAll(listOf("Final", "68")) })
            // The check requires 7002's row to be gone before Live is tapped again, so the empty
            // text comes from the reopened tab.
            main.findViewById<View>(R.id.all_game).performClick()
            check(idleUntil { gameRow(main, 7002) == null && texts(main).contains("Metro League") })
            main.findViewById<View>(R.id.live).performClick()
            assertTrue(idleUntil { texts(main).contains("No live games right now") })
        } finally {
            // Runs even when an assertion above fails, putting 7002 back in progress at 66:70 for
            // whatever runs after this test.
            postToFeed("stub/events/7002", """{"score":[66,70],"status":"inprogress","statusTitle":"3rd quarter"}""")
        }
    }
}
