package com.talneza.hotscore

import com.google.gson.Gson
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.utils.CalendarUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

/** Dates and time zones of the game lists, the request, the date menu, the game page, H2H and media. */
class DateStringFormatterTest {

    private val savedZone = TimeZone.getDefault()
    private val savedLocale = Locale.getDefault()

    /** A zone far from UTC, so a formatter that used UTC instead of the device's zone shows. */
    @Before
    fun useTokyo() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(savedZone)
        Locale.setDefault(savedLocale)
    }

    private fun millis(utc: String) = Instant.parse(utc).toEpochMilli()

    @Test
    fun gameStartsMove240MinutesForwardInPlaceAndBadDatesBecomeEmpty() {
        val stage = Gson().fromJson(
            """{"id":1,"events":[{"id":1,"startDate":"2024-05-31T22:30:00"},{"id":2,"startDate":"soon"}]}""",
            ApiStageWithEvents::class.java
        )
        val stages = listOf(stage)

        assertTrue(DateStringFormatter.updateTimezonesInStages(stages) === stages)
        assertEquals(listOf("2024-06-01T02:30:00", ""), stage.eventList.map { it.startDate })
    }

    @Test
    fun requestDateIsTheDeviceDayAtMidnight() {
        // 20:00 UTC on 1 May is already 2 May in Tokyo.
        assertEquals("2024-05-02T00:00:00", DateStringFormatter.convertDateMilliIntoRequestString(millis("2024-05-01T20:00:00Z")))
        assertEquals("${LocalDate.now(ZoneId.of("Asia/Tokyo"))}T00:00:00", DateStringFormatter.convertDateMilliIntoRequestString(null))
    }

    @Test
    fun sameDayComparesDeviceCalendarDaysAndYears() {
        // 23:30 and 00:30 in Tokyo: the same UTC day, two device days.
        assertFalse(CalendarUtils.isSameDay(millis("2024-05-01T14:30:00Z"), millis("2024-05-01T15:30:00Z")))
        // 00:30 and 23:00 of 2 May in Tokyo: two UTC days, one device day.
        assertTrue(CalendarUtils.isSameDay(millis("2024-05-01T15:30:00Z"), millis("2024-05-02T14:00:00Z")))
        // Day 122 of 2023 and day 122 of 2024.
        assertFalse(CalendarUtils.isSameDay(millis("2023-05-02T03:00:00Z"), millis("2024-05-01T03:00:00Z")))
    }

    @Test
    fun gamePageHeaderAndRowTimesKeepDayMonthAndHourOrder() {
        assertEquals("05.03.2024 18:30", DateStringFormatter.convertServerDataIntoGameInnerHeaderDate("2024-03-05T18:30:00"))
        assertEquals("", DateStringFormatter.convertServerDataIntoGameInnerHeaderDate(""))
        assertEquals("18:30", DateStringFormatter.convertServerDateIntoStartingTime("2024-03-05T18:30:00"))
    }

    @Test
    fun h2hDatesShowDayAndMonthThisYearElseTheYear() {
        val year = LocalDate.now().year
        assertEquals("07.04", DateStringFormatter.convertServerDateIntoH2hShortDate("$year-04-07T18:00:00"))
        assertEquals("2019", DateStringFormatter.convertServerDateIntoH2hShortDate("2019-04-07T18:00:00"))
    }

    @Test
    fun mediaDatesShowTheDayAndTheHourOfTheFeedTimestamp() {
        val created = "2024-03-05T10:20:30.000000Z"
        assertEquals("05.03.2024, Tuesday", DateStringFormatter.convertApiDateIntoMediaDate(created))
        assertEquals("10:20", DateStringFormatter.convertApiDateIntoMediaHours(created))
        assertEquals("", DateStringFormatter.convertApiDateIntoMediaDate("03/05"))
    }
}
