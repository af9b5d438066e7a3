/*
 * Converts between the server's "yyyy-MM-dd'T'HH:mm:ss" timestamp strings, epoch milliseconds and
 * the display strings used by game headers, head-to-head rows and media items. Every formatter is
 * built fresh by a small factory function on each call, so no SimpleDateFormat instance is shared
 * between calls. All formatters use the device's default time zone and locale. Server timestamps
 * are shifted by a fixed four hours in applyTimezoneForData, usually through the two
 * updateTimezones functions, before the other converters read them.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiMyGameResponse
import com.talneza.hotscore.network.models.ApiStageWithEvents
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object DateStringFormatter {

    private const val API_DATE_FORMAT_PATTERN = "yyyy-MM-dd"
    private const val MAIN_PAGE_DATE_FORMAT_PATTERN = "dd.MM.yyyy, EEEE"
    private const val H2H_DATE_PATTERN = "dd.MM"

    private fun getApiDateFormatter() = SimpleDateFormat(API_DATE_FORMAT_PATTERN)
    private fun getInnerHeaderDateFormat() = SimpleDateFormat("dd.MM.yyyy HH:mm")
    private fun appDateFormat() = SimpleDateFormat(MAIN_PAGE_DATE_FORMAT_PATTERN)
    private fun h2hDateFormat() = SimpleDateFormat(H2H_DATE_PATTERN)
    private fun getMediaDateFormat() = SimpleDateFormat("yyyy-MM-dd")
    private fun getMediaHourDateFormat() = SimpleDateFormat("hh:mm")
    private fun getApiFullDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * A null argument falls back to the current time; the result is the local date at midnight,
     * e.g. "2021-05-03T00:00:00".
     */
    fun convertDateMilliIntoRequestString(dateMilli: Long?): String {
        val date = dateMilli ?: System.currentTimeMillis()
        return "${getApiDateFormatter().format(Date(date))}T00:00:00"
    }

    /**
     * Non-empty input must match the full API pattern or parse throws ParseException;
     * "2021-05-03T18:30:00" becomes "03.05.2021 18:30".
     */
    fun convertServerDataIntoGameInnerHeaderDate(startDate: String): String {
        if (startDate.isEmpty()) return ""
        val date = getApiFullDateFormat().parse(startDate)
        return getInnerHeaderDateFormat().format(date)
    }

    /**
     * Gives "dd.MM" for dates in the current year and the bare year otherwise, e.g. "03.05" versus
     * "2019"; input needs at least 11 characters.
     */
    fun convertServerDateIntoH2hShortDate(startDate: String): String {
        if (startDate.isEmpty()) return ""
        // The cut keeps the trailing 'T', which parse ignores because it reads only as much text
        // as the pattern needs.
        val dateClear = startDate.substring(0, 11)
        val date = getApiDateFormatter().parse(dateClear)
        return if (!isSameYear(date.time, System.currentTimeMillis())) {
            getYearForH2H(date.time)
        } else {
            h2hDateFormat().format(date)
        }
    }

    fun convertServerDateIntoStartingTime(startDate: String): String {
        if (startDate.isEmpty()) return ""
        // Positions 11 to 15 hold the time, so "2021-05-03T18:30:00" yields "18:30"; shorter
        // strings throw.
        return startDate.substring(11, 16)
    }

    private fun isSameYear(time1: Long, time2: Long): Boolean {
        val calendar1 = getCalendar(time1)
        val calendar2 = getCalendar(time2)
        return getYear(calendar1) == getYear(calendar2)
    }

    private fun getMonthFromDateLong(dateMilli: Long): String {
        val calendar = getCalendar(dateMilli)
        return getTwoDigitStringFromInt(calendar.get(Calendar.MONTH))
    }

    private fun getYearForH2H(dateMilli: Long): String {
        val calendar = getCalendar(dateMilli)
        return getTwoDigitStringFromInt(getYear(calendar))
    }

    private fun getDayOfMonthFrom(dateMilli: Long): String {
        val calendar = getCalendar(dateMilli)
        return getTwoDigitStringFromInt(calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun getCalendar(forTimeMilli: Long? = null): Calendar {
        return Calendar.getInstance().apply {
            if (forTimeMilli != null) {
                timeInMillis = forTimeMilli
            }
        }
    }

    private fun getYear(calendar: Calendar) = calendar.get(Calendar.YEAR)

    private fun getMonth(calendar: Calendar) = calendar.get(Calendar.MONTH)

    private fun getDay(calendar: Calendar) = calendar.get(Calendar.DAY_OF_MONTH)

    private fun getDayOfWeek(calendar: Calendar) = calendar.get(Calendar.DAY_OF_WEEK)

    /**
     * Single-digit values get a leading zero: 7 becomes "07", while 12 or 2021 pass through
     * unchanged.
     */
    private fun getTwoDigitStringFromInt(value: Int): String =
        "${if (abs(value) < 10) "0" else ""}$value"

    fun convertDateMilliInfoMainHeaderDate(currentDate: Long): String =
        appDateFormat().format(Date(currentDate))

    /**
     * Rewrites each event's startDate in place and returns the same list, so a second call on the
     * same stages shifts times by eight hours.
     */
    fun updateTimezonesInStages(stages: List<ApiStageWithEvents>): List<ApiStageWithEvents> {
        stages.forEach { stage ->
            stage.eventList.forEach {
                it.startDate = applyTimezoneForData(it.startDate)
            }
        }
        return stages
    }

    fun updateTimezonesInMyGameStages(stages: List<ApiMyGameResponse.ApiMyGameTournamentStageWithEvents>): List<ApiMyGameResponse.ApiMyGameTournamentStageWithEvents> {
        stages.forEach { stage ->
            stage.eventList.forEach {
                it.startDate = applyTimezoneForData(it.startDate)
            }
        }
        return stages
    }

    /**
     * Adds CONSTANT_TIMEZONE_PLUS hours to the parsed instant, so "2021-05-03T22:30:00" becomes
     * "2021-05-04T02:30:00". A string that fails to parse yields "" after its stack trace is
     * printed.
     */
    fun applyTimezoneForData(startDate: String): String {
        return try {
            val date = getApiFullDateFormat().parse(startDate)
            val calendar = getCalendar(date.time).apply {
                add(Calendar.HOUR, CONSTANT_TIMEZONE_PLUS)
            }

            getApiFullDateFormat().format(Date(calendar.timeInMillis))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    private const val CONSTANT_TIMEZONE_PLUS = 4

    fun convertApiDateIntoMediaDate(dateStr: String): String {
        if (dateStr == "")
            return ""

        return try {
            // The pattern's length, ten, is the length of the date part, e.g. "2021-05-03".
            val cut = dateStr.substring(0, API_DATE_FORMAT_PATTERN.length)
            val date = getMediaDateFormat().parse(cut)
            // Output looks like "03.05.2021, Monday", with the weekday in the default locale; any
            // exception, including a too-short string, gives "".
            appDateFormat().format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun convertApiDateIntoMediaHours(createData: String): String {
        if (createData == "")
            return ""

        // Only strings longer than 20 characters qualify, so a plain 19-character timestamp
        // returns ""; longer ones give characters 11 to 15, the HH:mm part.
        if (createData.length > 20) {
            return createData.substring(11, 16)
        }

        return ""
    }

}
