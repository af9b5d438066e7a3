package com.talneza.hotscore

import android.app.Activity
import android.support.v4.widget.DrawerLayout

/**
 * Lets a drawer of the main screen finish opening or closing. Robolectric draws no frames, and a
 * drawer moves on each frame's computeScroll, so that is called here while the clock runs.
 */
fun AppTest.settleDrawer(activity: Activity, gravity: Int, open: Boolean): Boolean {
    val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
    return idleUntil(3000) {
        drawer.computeScroll()
        drawer.isDrawerOpen(gravity) == open && drawer.isDrawerVisible(gravity) == open
    }
}
