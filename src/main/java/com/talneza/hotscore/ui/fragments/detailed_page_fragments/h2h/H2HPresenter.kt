/*
 * Fetches the head-to-head tab list for the view's game and converts it to view models. It then
 * either pushes the tabs or shows an error, with loader calls around the request.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class H2HPresenter(private val view: H2HView, myApp: MyApp): BasePresenter() {

    @Inject
    lateinit var networkInteractor: NetworkInteractor

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val gameId = view.getGameId()
        view.startLoader()
        networkInteractor.startGettingTabs("$gameId") { data, error ->
            if (error == null && data != null) {
                val list = SportInnerConverter.convertApiH2HTabsIntoView(data)
                view.pushTabsFor(list)
            } else {
                error?.printStackTrace()
                val message = error?.localizedMessage?: "something went wrong"
                view.showError(message)
            }
            view.stopLoader()
        }
    }
}
