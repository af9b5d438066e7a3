/*
 * Checks the My Games tab on the running app. myGamesWith opens the Live tab, stars the given
 * games and switches to My Games, requiring each game's row to be present before and after the
 * switch. One test unstars games one at a time until the empty text appears. The other test opens
 * and closes game 5005's own page, then posts a new score to prove My Games still receives 5005's
 * updates, restoring 1:0 in a finally block.
 */
package com.talneza.hotscore

import android.view.View
import com.talneza.hotscore.ui.activities.inner.SportInnerActivity
import com.talneza.hotscore.ui.activities.main_page.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MyGamesTest : AppTest() {

    /** Stars the games in the Live tab (football, the first sport), then opens My Games. */
    private fun myGamesWith(vararg gameIds: Int): MainActivity {
        val main = startApp()
        main.findViewById<View>(R.id.live).performClick()
        // Every row must exist before tapStar, which dereferences gameRow with !! and would throw
        // on a missing row.
        check(idleUntil { gameIds.all { gameRow(main, it) != null } })
        gameIds.forEach { tapStar(main, it) }
        main.findViewById<View>(R.id.my_games).performClick()
        check(idleUntil { gameIds.all { gameRow(main, it) != null } })
        return main
    }

    @Test
    fun myGamesShowsTheStarredGamesGroupedAndUnstarringRemovesThem() {
        val main = myGamesWith(5005, 5103)
        val shown = texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Football", "England: Premier Division", "Spain: Primera Liga",
                "Northfield United", "57'", "Valle Unido")))
        tapStar(main, 5103)
        // Unstarring 5103 removes only its row; 5005 stays until it is unstarred in turn.
        assertTrue(idleUntil { gameRow(main, 5103) == null })
        assertNotNull(gameRow(main, 5005))
        tapStar(main, 5005)
        assertTrue(idleUntil { gameRow(main, 5005) == null && texts(main).contains("No favourite games yet: tap a game's star to add it") })
    }

    /** The game page and My Games observe 5005; closing the page must not end My Games' updates. */
    @Test
    fun myGamesKeepsUpdatingAGameAfterItsPageCloses() {
        val main = myGamesWith(5005)
        gameRow(main, 5005)!!.performClick()
        val page = Robolectric.buildActivity(SportInnerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        check(idleUntil { texts(page.get()).contains("Kingsbridge Athletic") })
        page.get().findViewById<View>(R.id.back_button).performClick()
        // The page is taken through pause, stop and destroy, so its teardown has happened before
        // the score is posted.
        page.pause().stop().destroy()
        try {
            postToFeed("stub/events/5005", """{"score":[3,0]}""")
            assertTrue(idleUntil { texts(gameRow(main, 5005)!!).contains("3") })
        } finally {
            postToFeed("stub/events/5005", """{"score":[1,0]}""")
        }
    }
}
