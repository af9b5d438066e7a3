/*
 * Loads the draw rows for the tab named in the view's arguments and delivers them to the view at
 * once, inside onRenderView.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.draw

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class DrawDataPresenter(private val view: DrawDataView, myApp: MyApp) : BasePresenter() {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        // If the key is absent, getString returns null, and that null is passed on as the tab
        // name.
        val tabName = view.getArguments().getString(DrawDataFragment.BUNDLE_TAB_NAME)
        val list = appDataInteractor.getDrawDataForTab(tabName)
        view.onDataReady(list)
    }

}
