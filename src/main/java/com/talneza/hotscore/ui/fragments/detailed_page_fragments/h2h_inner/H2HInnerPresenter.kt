/*
 * Loads one tab's content for a game. It reads the game id and tab name from the fragment's
 * arguments and asks NetworkInteractor for that tab's panels. On success, the converter turns the
 * model into sticky list items for the view. On failure, the view shows the error message instead.
 * Dependencies are injected in init, so networkInteractor is ready before onRenderView runs.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.network.models.ApiH2HPanelModel
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentPresenter
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView

import javax.inject.Inject

class H2HInnerPresenter(view: BaseStickyListFragmentView<String, H2HInnerFragment.Info>, myApp: MyApp) :
    BaseStickyListFragmentPresenter<String, H2HInnerFragment.Info>(view) {
    @Inject
    lateinit var networkInteractor: NetworkInteractor

    init {
        // Injection must run during construction, because onRenderView reads the lateinit
        // networkInteractor and would throw if it were still unset.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val gameId = getGameId()
        val tabName = getTabName()
        // The callback gets either a model or an error. A null err selects the success branch, and
        // m is passed to the converter even if it is null.
        networkInteractor.startGettingPanelsForTabs(gameId, 240, tabName) { m: ApiH2HPanelModel?, err: Throwable? ->
            if (err == null) {
                val list = SportInnerConverter.convertApiH2HPanelsIntoH2HStickyInfo(m)
                view.loadContent(list)
            } else {
                // A throwable without a message is shown as "no error".
                view.showError(err.message ?: "no error")
            }
        }
    }

    private fun getGameId(): String {
        // Missing arguments or a missing key give an empty id, not null.
        return view.getPassedData()?.getString("my_game_id") ?: ""
    }

    private fun getTabName(): String {
        return view.getPassedData()?.getString(H2HInnerFragment.BUNDLE_TAB_NAME) ?: ""
    }
}
