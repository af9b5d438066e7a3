/*
 * The prediction presenter calls back through this contract: it reads the game id and receives
 * loaded data.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions

import com.talneza.hotscore.network.models.ApiPredictionData
import com.velvelix.baselibrary.ui.BaseView

interface PredictionView: BaseView {
    fun getGameId(): Int
    fun showContent(predictionData: ApiPredictionData)
}
