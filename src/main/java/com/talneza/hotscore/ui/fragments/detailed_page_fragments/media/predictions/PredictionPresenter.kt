/*
 * Fetches the prediction for the view's game when rendering starts and sends either the data or a
 * fixed error message back to the view.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.network.models.ApiPredictionData
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class PredictionPresenter(
        val view: PredictionView,
        myApp: MyApp
): BasePresenter() {

    init { myApp.appComponent.inject(this) }

    @Inject lateinit var networkInteractor: NetworkInteractor

    /**
     * An error or a null result both show the same generic message.
     */
    override fun onRenderView() {
        networkInteractor.getPredictionData(getGameId()) { data: ApiPredictionData?, error: Throwable? ->
            if(error != null || data == null) view.showError("Something went wrong")
            else view.showContent(data)
        }
    }

    /**
     * The view's Int id becomes a String for the network call, so -1 goes out as "-1".
     */
    private fun getGameId(): String = view.getGameId().toString()

    data class PredictionData(
            val description: String,
            val predictionDescription: String,
            val prediction: String
    )
}
