/*
 * Tests the splash screen's loader dialog when the API cannot be reached at start, and its
 * recovery. Before the app is created, the companion points the app's API address property at a
 * free local port where nothing listens, so the first settings request fails and the dialog
 * switches to its error view. The test then starts a FeedServer on that port and taps try again.
 * It expects the waiting view back, MainActivity started and the dialog removed. Afterwards the
 * property points back at the shared feed.
 */
package com.talneza.hotscore

import android.content.Intent
import android.view.View
import com.talneza.hotscore.feed.FeedServer
import com.talneza.hotscore.interactors.LoaderInteractor
import com.talneza.hotscore.ui.activities.main_page.MainActivity
import com.talneza.hotscore.ui.activities.splash.SplashScreen
import com.talneza.hotscore.ui.loader.LoaderDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.nio.file.Paths

/** The start's error path and the loader: the feed is down at the start, then comes up before "try again". */
class StartErrorTest : AppTest() {

    companion object {
        /**
         * Port 0 makes the system pick a free port; the socket is closed at once, so nothing
         * listens there until the test starts its own server on it.
         */
        private val port = ServerSocket(0).use { it.localPort }

        /** Runs after AppTest's, before the app is created: the API address has nothing listening yet. */
        @JvmStatic
        @BeforeClass
        fun pointAppAtClosedPort() {
            System.setProperty(MyApp.API_URL_PROPERTY, "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun pointAppBackAtFeed() {
            System.setProperty(MyApp.API_URL_PROPERTY, feed.apiUrl)
        }
    }

    @Test
    fun failedSettingsRequestShowsErrorAndTryAgainRepeatsIt() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val loader = splash.supportFragmentManager.findFragmentByTag(LoaderInteractor.FR_TAG) as LoaderDialog
        val waiting = loader.view!!.findViewById<View>(R.id.loader_container)
        val error = loader.view!!.findViewById<View>(R.id.errorContainer)
        assertTrue(loader.dialog.isShowing && waiting.isShown && !error.isShown)

        assertTrue(idleUntil { error.isShown })
        assertFalse(waiting.isShown)
        // The failure toast must name the unreachable address, shown by its port number.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("$port"))

        val server = FeedServer(Paths.get("stubs/feed-data.json")).apply { start(port, 0) }
        try {
            loader.view!!.findViewById<View>(R.id.tryAgain).performClick()
            // Checked without idling: the click alone must switch the dialog back to waiting.
            assertTrue(waiting.isShown && !error.isShown)
            var next: Intent? = null
            // nextStartedActivity takes the intent off Robolectric's queue, so it is saved here; a
            // second read would give null.
            assertTrue(idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertFalse(loader.isAdded)
        } finally {
            server.stop()
        }
    }
}
