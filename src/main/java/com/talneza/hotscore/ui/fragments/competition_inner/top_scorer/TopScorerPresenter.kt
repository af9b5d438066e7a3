/*
 * Loads top scorers through AppDataInteractor and decides which state the sticky list fragment
 * shows: an empty-content message when the result is empty, otherwise the rows.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.top_scorer

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class TopScorerPresenter(private val view: BaseStickyListFragmentView<StandingDataAdapter.Info, StandingDataAdapter.Info>,
                         myApp: MyApp) : BasePresenter() {

    @Inject
    lateinit var appDataInteractor: AppDataInteractor

    init {
        // Injection fills the lateinit interactor at construction, and onRenderView would throw
        // UninitializedPropertyAccessException if it had not run.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        appDataInteractor.getTopScorersForCompetition { list: List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>> ->
            when {
                list.isEmpty() -> view.showEmptyLayout(R.string.empty_content)
                else -> {
                    // A previously shown empty layout is hidden before the rows load, so a repeat
                    // load that returns data does not leave the empty message visible.
                    view.hideEmptyLayout()
                    view.loadContent(list)
                }
            }
        }
    }
}
