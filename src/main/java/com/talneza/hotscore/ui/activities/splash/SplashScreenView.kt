/*
 * Callbacks SplashScreenPresenter needs from the splash screen.
 */
package com.talneza.hotscore.ui.activities.splash

import android.support.v4.app.FragmentManager

import com.velvelix.baselibrary.ui.BaseView

interface SplashScreenView : BaseView {
    val frManagerForLoader: FragmentManager
    fun pushMainActivity()
}
