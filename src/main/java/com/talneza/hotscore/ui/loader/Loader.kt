/*
 * Contract for a loading indicator that can switch to an error state offering a retry action.
 */
package com.talneza.hotscore.ui.loader

import android.support.v4.app.FragmentManager

interface Loader {
    fun updateFragmentManager(frManager: FragmentManager)
    fun startLoading()
    fun stopLoading()
    fun showError(tryAgainCallback: () -> Unit)
}
