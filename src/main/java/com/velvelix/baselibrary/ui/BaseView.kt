/*
 * The default showError only logs the message at error level.
 */
package com.velvelix.baselibrary.ui

import android.util.Log

interface BaseView {

    fun showError(error: String) {
        Log.e("BaseView", error)
    }
}
