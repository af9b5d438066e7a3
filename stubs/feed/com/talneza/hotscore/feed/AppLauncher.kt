/*
 * The start, a stand-in for the Android host: runs the feed stand-in with the example data, starts the
 * app in Robolectric as Android would (MyApp, then SplashScreen, then MainActivity from its intent),
 * prints what the main screen shows and saves a screenshot to target/main-screen.png.
 * Run it with the README's start command; it is no test of the app.
 */
package com.talneza.hotscore.feed

import android.graphics.Bitmap
import android.graphics.Canvas
import com.talneza.hotscore.AppTest
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTest() {

    @Test
    fun start() {
        val main = startApp()
        println("API ${feed.apiUrl}  socket ${feed.socketUrl}")
        println("The main screen shows:")
        texts(main).filter { it.isNotBlank() }.forEach { println("  $it") }
        val root = main.window.decorView
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/main-screen.png")
        } catch (e: Throwable) {
            println("No screenshot: $e")
        }
    }
}
