/*
 * Register screen presenter that keeps its view, injects itself from the app component when built,
 * and does nothing on render.
 */
package com.talneza.hotscore.ui.activities.register

import com.talneza.hotscore.MyApp
import com.velvelix.baselibrary.ui.BasePresenter

class RegisterPresenter(private val view: RegisterView, myApp: MyApp) : BasePresenter() {

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {

    }
}
