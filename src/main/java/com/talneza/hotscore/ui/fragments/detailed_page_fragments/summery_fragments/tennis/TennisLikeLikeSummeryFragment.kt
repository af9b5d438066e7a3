/*
 * Shows a tennis-style summary built from participants passed in the fragment arguments, as a
 * passive view driven by TennisLikeSummeryPresenter. getInstance stores the participants in the
 * bundle. renderView binds the loader, row container and empty text, then creates the presenter.
 * The presenter reads the bundle back through getPassedData and calls the loading, row and
 * empty-page methods in return. The views must be bound before the presenter starts, because it
 * calls back into them synchronously.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.ui.custom.layout.TripleVerticalTextLayout
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.extentions.application
import com.wang.avi.AVLoadingIndicatorView

class TennisLikeLikeSummeryFragment : InnerBaseFragment(), TennisLikeSummeryFrView {


    private val layoutId = R.layout.tennis_summery_fragment


    private lateinit var uLoader: AVLoadingIndicatorView
    private lateinit var uTripleTextContainer: LinearLayout
    private lateinit var uEmptyLayout: TextView

    private lateinit var presenter: TennisLikeSummeryPresenter

    companion object {
        /**
         * Key shared with the presenter, which reads the participants back under the same name.
         */
        const val BUNDLE_EVENT_PARTICIPANTS = "even_parts"

        fun getInstance(eventParticipants: ApiEventParticipants): TennisLikeLikeSummeryFragment {
            return TennisLikeLikeSummeryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_EVENT_PARTICIPANTS, eventParticipants)
                }
            }
        }
    }

    override fun getLayoutId() = layoutId

    override fun renderView(v: View) {
        uLoader = v.findViewById(R.id.loader)
        uTripleTextContainer = v.findViewById(R.id.tripple_text_container)
        uEmptyLayout = v.findViewById(R.id.empty_content_layout)

        startPresenter()
    }

    override fun getPassedData(): Bundle? {
        return arguments
    }

    override fun startLoading() {
        uLoader.show()
    }

    override fun stopLoading() {
        uLoader.hide()
    }

    // Fills one child per item and hides the children left over
    override fun pushItemsIntoView(items: List<TripleVerticalTextLayout.Info>) {
        // Iterates the container's existing children, not the items. With 5 children and 3 items,
        // children 0 to 2 are filled and 3 to 4 hidden, and any items past the child count are
        // dropped.
        for (i in 0 until uTripleTextContainer.childCount) {
            if (i < items.size) {
                (uTripleTextContainer.getChildAt(i) as TripleVerticalTextLayout).fillInfo(items[i])
            } else {
                uTripleTextContainer.getChildAt(i).visibility = View.GONE
            }
        }
    }

    override fun showEmptyLayout(text: Int) {
        uEmptyLayout.visibility = View.VISIBLE
        uEmptyLayout.setText(R.string.empty_content)
    }

    override fun hideEmptyPage() {
        uEmptyLayout.visibility = View.GONE
    }

    override fun showError(error: String) {

        // Forwards to the default implementation inherited through TennisLikeSummeryFrView; the
        // qualifier selects that supertype's version.
        super<TennisLikeSummeryFrView>.showError(error)
    }

    override fun getTitle() = R.string.fr_name_incidents

    private fun startPresenter() {
        presenter = TennisLikeSummeryPresenter(this, application as MyApp)
        presenter.onRenderView()
    }
}
