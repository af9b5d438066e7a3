package com.talneza.hotscore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout

/** Finding and tapping what a user taps in the game lists and the sport menu. */

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()

/** The shown row of a game in the activity's lists, or null. */
fun gameRow(activity: Activity, gameId: Int): ActiveGameLayout? = views(activity.window.decorView)
    .filterIsInstance<ActiveGameLayout>()
    .firstOrNull { row -> views(row).any { it is GameLayout && it.isShown && it.info.gameId == gameId } }

fun tapStar(activity: Activity, gameId: Int) = gameRow(activity, gameId)!!.findViewById<View>(R.id.fav_icon).performClick()

/** Taps the sport's entry in the sport menu. */
fun chooseSport(activity: Activity, name: String) = (views(activity.window.decorView)
    .first { it.id == R.id.name && (it as TextView).text == name }.parent as View).performClick()
