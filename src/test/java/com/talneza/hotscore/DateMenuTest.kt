package com.talneza.hotscore

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.ui.adapters.DateMenuAdapter
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.utils.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The calendar icon's drawer of days moves the header date and reloads the competitions. */
class DateMenuTest : AppTest() {

    @Test
    fun choosingAnotherDayReloadsTheCompetitionsAndTheSameDayChangesNothing() {
        val main = startApp()
        val date = main.findViewById<TextView>(R.id.uDate)
        val days = main.findViewById<RecyclerView>(R.id.menu_date_pick)
        val tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L
        val chooseTomorrow = {
            main.findViewById<View>(R.id.uCalendar).performClick()
            assertTrue(settleDrawer(main, Gravity.END, open = true))
            // The days run from six days ago to a week ahead: tomorrow is the 8th.
            val day = days.findViewHolderForAdapterPosition(7).itemView as TextView
            assertEquals(CalendarUtils.getTextForItem(tomorrow), day.text.toString())
            day.performClick()
            assertTrue(settleDrawer(main, Gravity.END, open = false))
        }

        chooseTomorrow()
        assertEquals(DateStringFormatter.convertDateMilliInfoMainHeaderDate(tomorrow), date.text.toString())
        // Tomorrow football has one game, in Primera Liga; Serie Uno plays today only.
        assertTrue(idleUntil { texts(main.findViewById(R.id.container)).contains("Primera Liga") })
        val page = main.getCurrentFragment()
        val shown = texts(main.findViewById(R.id.container))
        assertTrue(shown.toString(), !shown.contains("Serie Uno"))

        chooseTomorrow()
        idleUntil(1000) { false }
        assertSame(page, main.getCurrentFragment())
        assertEquals(DateStringFormatter.convertDateMilliInfoMainHeaderDate(tomorrow), date.text.toString())
        assertEquals(shown, texts(main.findViewById(R.id.container)))

        // Another sport starts again from today, in the header and in the drawer of days.
        chooseSport(main, "Tennis")
        assertEquals(DateStringFormatter.convertDateMilliInfoMainHeaderDate(System.currentTimeMillis()), date.text.toString())
        assertEquals(6, (days.adapter as DateMenuAdapter).getCurrentActivePosition())
    }
}
