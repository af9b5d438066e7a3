/*
 * Drives the Standings tab through Robolectric: each test starts the app, clicks the standings
 * button and steps from a country to a competition and on to its table, top scorers or cup draw,
 * asserting on the texts inside the container view. tap waits for a shown TextView with exactly
 * the given text, then clicks its nearest ancestor that has a click listener. shows waits until
 * the texts, joined by single spaces, contain a phrase, so one assertion checks several
 * neighbouring texts in order.
 */
package com.talneza.hotscore

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The Standings tab, a country's competitions, and a competition's standing or draw pages. */
class StandingsTest : AppTest() {

    /** The shown view with this text, the last in layout order (on the page on top). */
    private fun find(v: View, text: String): View? =
        views(v).lastOrNull { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(page: View, text: String, times: Int = 1) {
        check(idleUntil { find(page, text) != null }) { "no \"$text\" in ${texts(page)}" }
        var v = find(page, text)!!
        // A label usually has no listener of its own, so the climb reaches the row or button that
        // owns one; if no view up to the root has one, the cast fails and the test throws.
        while (!v.hasOnClickListeners()) v = v.parent as View
        // The clicks run back to back, with no idling between them.
        repeat(times) { v.performClick() }
    }

    private fun shows(page: View, text: String) = idleUntil { texts(page).joinToString(" ").contains(text) }

    @Test
    fun aCompetitionOpensItsTableAndTopScorersAndBackStepsOutPageByPage() {
        val main = startApp()
        main.findViewById<View>(R.id.standings).performClick()
        val page: View = main.findViewById(R.id.container)
        assertTrue(texts(page).toString(), shows(page, "England: Premier Division Favourite competitions England E Italy I"))
        tap(page, "England")
        tap(page, "Premier Division", times = 2) // the second tap, before the details arrive, opens no second page
        assertTrue(texts(page).toString(), shows(page, "Premier Division England Standings name Play-off"))
        tap(page, "Standings")
        assertTrue(texts(page).toString(), shows(page, "Standings Top Scorers Overall Home Away 1 Northfield United 4 7:4 8"))
        tap(page, "Top Scorers")
        assertTrue(texts(page).toString(), shows(page, "1 J. Carter(NFU)  7 2 # PLAYER  G A 2 D. Hale(RIV)  5 3 2 M. Reed(NFU)  5 1 4"))

        main.onBackPressed()
        // Each back press must drop only the top page: a text shown only on that page disappears,
        // while a text of the page beneath stays.
        assertTrue(idleUntil { "Top Scorers" !in texts(page) && "Play-off" in texts(page) })
        main.onBackPressed()
        assertTrue(idleUntil { "Play-off" !in texts(page) && "Premier Division" in texts(page) })
        main.onBackPressed()
        assertTrue(idleUntil { "Premier Division" !in texts(page) && "England" in texts(page) })
    }

    @Test
    @Config(qualifiers = "h1000dp") // every country on one screen
    fun aCupOpensItsDrawRoundsWithTheirPairings() {
        val main = startApp()
        main.findViewById<View>(R.id.standings).performClick()
        val page: View = main.findViewById(R.id.container)
        tap(page, "World")
        tap(page, "Nations Cup")
        assertTrue(texts(page).toString(), shows(page, "Semi-finals Final Top Scorers Albion Gallia 2 0 Italica Iberia 1 0"))
        tap(page, "Final")
        assertTrue(texts(page).toString(), shows(page, "Final Top Scorers Albion Italica"))
    }
}
