/*
 * Builds the summary rows synchronously from the participants in the view's arguments.
 * onRenderView converts them and takes either the empty-state path or the row path, wrapped in
 * loading calls.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis

import android.os.Bundle

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.network.throwables.ServerNoDataError
import com.talneza.hotscore.ui.custom.layout.TripleVerticalTextLayout
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class TennisLikeSummeryPresenter(private val view: TennisLikeSummeryFrView, myApp: MyApp) : BasePresenter() {


    @Inject
    lateinit var networkInteractor: NetworkInteractor


    init {
        // Fills networkInteractor from the app component, so this must run before that field is
        // read.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val participants = getParticipants()
        val items = SportInnerConverter.convertApiTennisLikeIncidentsIntoViewModel(participants)
        view.startLoading()
        // An empty conversion is treated as a ServerNoDataError, so the view gets the empty text
        // and an error message.
        if (items.isEmpty()) {
            onError(ServerNoDataError())
        } else {
            onSuccessfulLoad(items)
        }
        view.stopLoading()
    }


    private fun onError(e: Throwable) {
        view.showEmptyLayout(R.string.empty_content)
        view.showError(e.localizedMessage ?: "something went wrong")
    }

    private fun onSuccessfulLoad(items: List<TripleVerticalTextLayout.Info>) {
        view.pushItemsIntoView(items)
        view.hideEmptyPage()
    }

    private fun getParticipants(): ApiEventParticipants {
        val passedData: Bundle? = view.getPassedData()
        // A null bundle or missing entry yields null, and the cast to a non-null type then throws,
        // so the view must be created through getInstance.
        return passedData.run {
            this?.getSerializable(TennisLikeLikeSummeryFragment.Companion.BUNDLE_EVENT_PARTICIPANTS) as ApiEventParticipants
        }
    }
}
