/*
 * Starts the app, prints the texts its main screen shows and asserts one equals "Premier
 * Division".
 */
package com.talneza.hotscore

import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startShowsMainScreenWithTheStoredSports() {
        val main = startApp()
        val shown = texts(main)
        println(shown)
        assertTrue(shown.toString(), shown.contains("Premier Division"))
    }
}
