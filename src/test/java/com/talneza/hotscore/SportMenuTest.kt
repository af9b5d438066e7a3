/*
 * Opens the left drawer on the running app and reads the sport menu's three rows from its
 * RecyclerView. Only the first row, Football, may show its indicator. Tapping Tennis must close
 * the drawer and fill the container with Tennis competitions. It must also set the header title
 * and today's date and move the indicator to the Tennis row.
 */
package com.talneza.hotscore

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.converters.DateStringFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The left drawer lists the sports; choosing one shows its competitions for today. */
class SportMenuTest : AppTest() {

    @Test
    fun choosingASportShowsItsCompetitionsForToday() {
        val main = startApp()
        main.findViewById<View>(R.id.uMenu).performClick()
        assertTrue(settleDrawer(main, Gravity.START, open = true))

        val rows = main.findViewById<View>(R.id.menu_fragment).findViewById<RecyclerView>(R.id.recycler)
        // Reads the RecyclerView's current children by position, which works while all three rows
        // are laid out at once.
        val row = { i: Int -> rows.getChildAt(i) }
        assertEquals(listOf("Football", "Tennis", "Basketball"),
                (0 until rows.childCount).map { row(it).findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
                (0..2).map { row(it).findViewById<View>(R.id.indicator).visibility })

        row(1).performClick()
        assertTrue(settleDrawer(main, Gravity.START, open = false))
        assertTrue(idleUntil { texts(main.findViewById(R.id.container)).contains("Harbour Open") })

        assertEquals("Tennis", main.findViewById<TextView>(R.id.uTitle).text.toString())
        // The expected date is formatted from the current time, so the check holds whatever day
        // the test runs.
        assertEquals(DateStringFormatter.convertDateMilliInfoMainHeaderDate(System.currentTimeMillis()),
                main.findViewById<TextView>(R.id.uDate).text.toString())
        val page = texts(main.findViewById(R.id.container))
        // Clay Masters has a game today only; no football competition is left.
        assertTrue(page.toString(), page.contains("Clay Masters") && !page.contains("Premier Division"))
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.indicator).visibility)
    }
}
