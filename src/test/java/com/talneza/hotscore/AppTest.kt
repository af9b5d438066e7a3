package com.talneza.hotscore

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talneza.hotscore.feed.FeedServer
import com.talneza.hotscore.ui.activities.main_page.MainActivity
import com.talneza.hotscore.ui.activities.splash.SplashScreen
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs the app as Android would start it (MyApp, then SplashScreen) against one feed stand-in with
 * the example data, shared by all the tests of this run.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val feed: FeedServer by lazy { FeedServer(Paths.get("stubs/feed-data.json")).apply { start() } }

        @JvmStatic
        @BeforeClass
        fun pointAppAtFeed() {
            System.setProperty(MyApp.API_URL_PROPERTY, feed.apiUrl)
            System.setProperty(MyApp.SOCKET_URL_PROPERTY, feed.socketUrl)
        }
    }

    /** Lets the main looper run and the clock move until condition holds; false after timeoutMs. */
    fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts SplashScreen and, once it has asked for the main screen, MainActivity from that intent. */
    fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        var next: Intent? = null
        check(idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }) { "MainActivity was not started" }
        check(next!!.component!!.className == MainActivity::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil(3000) { false }
        return main
    }

    /** The texts of the shown text views under view, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** A change request to the feed stand-in, e.g. a new score for a game. */
    fun postToFeed(path: String, json: String) {
        val connection = URL(feed.apiUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "feed answered ${connection.responseCode}" }
    }
}
