/*
 * Shows the prediction for one game. On render it binds its three text views first, then creates
 * and starts a PredictionPresenter, which calls back with showContent or showError.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions

import android.text.Html
import android.view.View
import android.widget.TextView
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.network.models.ApiPredictionData
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.application

class PredictionFragment
    : InnerBaseFragment(), PredictionView {

    override fun getLayoutId(): Int = R.layout.fr_prediction

    override fun renderView(v: View) {
        // Views must be bound before the presenter starts, since showContent writes to these
        // lateinit fields and would throw if they were unset.
        inflateViews(v)
        initAndStartPresenter()
    }

    override fun getTitle(): Int = R.string.empty_string

    private lateinit var uPredictionDescription: TextView
    private lateinit var uPrediction: TextView
    private lateinit var uDescription: TextView
    private fun inflateViews(v: View) {
        uPredictionDescription = v.findViewById(R.id.uPredictionDescription)
        uPrediction = v.findViewById(R.id.uPrediction)
        uDescription = v.findViewById(R.id.uDescription)
    }

    private lateinit var presenter: PredictionPresenter
    private fun initAndStartPresenter() {
        presenter = PredictionPresenter(this, application as MyApp)
        presenter.onRenderView()
    }

    override fun showError(error: String) {
        // Uses the showError implementation inherited through PredictionView.
        super<PredictionView>.showError(error)
    }

    override fun showContent(predictionData: ApiPredictionData) {
        uPredictionDescription.text = predictionData.predictionDescription
        uPrediction.text = predictionData.prediction
        // The content field is parsed as HTML, so its markup becomes styled text instead of raw
        // tags.
        uDescription.text = Html.fromHtml(predictionData.content)
    }

    override fun getGameId(): Int {
        // Returns -1 when there are no arguments or no such key. A non-numeric string makes toInt
        // throw.
        return (arguments?.getString("my_game_id"))?.toInt() ?: -1
    }

    companion object {
        fun getInstance(gameId: Int): PredictionFragment {
            return PredictionFragment()
                    .apply { arguments = InnerBaseFragment.getBundleForGameId(gameId) }
        }
    }
}
