/*
 * Fetches statistics for the view's game when the view renders. It converts them into
 * compare-layout rows and passes them back to the view. The network interactor is injected in
 * init, so it is ready before onRenderView runs, and errors go to showError.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.network.models.ApiStatisticModel
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class FootballStatFrPresenter(private val view: FootballStatFrView, myApp: MyApp) : BasePresenter() {

    @Inject
    lateinit var networkInteractor: NetworkInteractor

    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val gameId = view.getGameId()
        networkInteractor.startGettingStatistics(gameId) { statModel: ApiStatisticModel?, e ->
            if (e == null) {
                val adapted = SportInnerConverter.convertStatisticsIntoStatCompareLayoutInfo(statModel)
                view.onContentReady(adapted)
            } else {
                view.showError(e.message ?: "something went wrong")
            }
        }
    }
}
