/*
 * Contract with one callback, invoked to report a passed back press.
 */
package com.talneza.hotscore.ui.custom.objects

interface OverridedBackPressing {
    fun onBackPressedPassed()
}
