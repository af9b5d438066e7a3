package com.talneza.hotscore

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.ui.custom.layout.MainHeader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Back closes an open drawer, then steps out of an inner page, then sends the app to the background. */
class MainBackTest : AppTest() {

    @Test
    fun backClosesTheDrawerThenTheInnerPageThenLeavesTheApp() {
        val main = startApp()
        val header = main.findViewById<MainHeader>(R.id.header)
        val title = main.findViewById<TextView>(R.id.uTitle)
        val inner = main.findViewById<View>(R.id.fr_container)

        // Premier Division opened from the competitions page: its row is the view that takes clicks.
        var row: View = views(main.findViewById(R.id.container)).first { it is TextView && it.text.toString() == "Premier Division" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(idleUntil { texts(inner).isNotEmpty() && header.isBackActivated() })
        assertTrue(title.text.toString() == "Premier Division")
        main.findViewById<View>(R.id.uCalendar).performClick()
        assertTrue(settleDrawer(main, Gravity.END, open = true))

        main.onBackPressed()
        assertTrue(settleDrawer(main, Gravity.END, open = false))
        assertTrue(texts(inner).isNotEmpty() && header.isBackActivated())

        main.onBackPressed()
        assertTrue(idleUntil { texts(inner).isEmpty() && !header.isBackActivated() })
        assertTrue(title.text.toString() == "Football")
        assertFalse(shadowOf(main).isTaskMovedToBack)

        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }
}
