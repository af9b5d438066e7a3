/*
 * Date helpers for a day strip: building day timestamps around now, labelling them and matching
 * them by local calendar date.
 */
package com.talneza.hotscore.utils

import android.text.format.DateUtils

import java.text.DateFormatSymbols
import java.util.Calendar

object CalendarUtils {

    fun isToday(timeMilli: Long) = DateUtils.isToday(timeMilli)

    /**
     * The calendar first moves back dayRange days and each step adds one day before reading, which
     * yields 2*dayRange timestamps. For example, dayRange 3 gives today-2 through today+3, each at
     * the current time of day, and dayRange 0 gives an empty list.
     */
    fun getDayLongsForTodayForRange(dayRange: Int): MutableList<Long> {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -dayRange)
        return (-1..dayRange * 2 - 2).map {
            cal.add(Calendar.DAY_OF_MONTH, 1)
            cal.timeInMillis
        }.toMutableList()
    }

    private fun getDateMenuMonthDayFor(dateMilli: Long): String {
        return createCalendar(dateMilli).get(Calendar.DAY_OF_MONTH).toString()
    }

    /**
     * The name is cut only when firstNDigits is positive and shorter than the name.
     */
    private fun getDateMenuMonthNameFor(dateMilli: Long, firstNDigits: Int = -1): String {
        val month = createCalendar(dateMilli).get(Calendar.MONTH)
        var name = DateFormatSymbols().months[month].toString()
        if (firstNDigits > 0 && firstNDigits < name.length) {
            name = name.substring(0, firstNDigits)
        }
        return name
    }

    private fun createCalendar(timeMilli: Long = System.currentTimeMillis()): Calendar {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMilli
        return cal
    }

    fun getTextForItem(timeMilli: Long) =
            getDateMenuMonthDayFor(timeMilli) + "\n" + getDateMenuMonthNameFor(timeMilli, 3)

    /**
     * Comparing year and day of year ignores the hour, so two times on the same local date match.
     */
    fun isSameDay(a:Long, b: Long): Boolean {
        val aCal = createCalendar(a)
        val bCal = createCalendar(b)
        return aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR)
                && aCal.get(Calendar.DAY_OF_YEAR) == bCal.get(Calendar.DAY_OF_YEAR)
    }

}
