/*
 * Shows live games on top of BaseGameListFragment and serves as the LiveGameView for
 * LiveGamePresenter. The presenter is created only after the base class's renderView has run. Full
 * lists go to stickyAdapter, single-game updates go through updateAdapterItemFor, and favourite
 * toggles go back to the presenter. onDestroy lets the presenter unsubscribe and clear live data.
 */
package com.talneza.hotscore.ui.fragments.live

import android.view.LayoutInflater
import android.view.View
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.GameListAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.fragments.base.game_list.BaseGameListFragment
import com.velvelix.baselibrary.extentions.getApplication

class LiveGameFragment : BaseGameListFragment(), LiveGameView {


    companion object {
        fun getInstance() = LiveGameFragment()
    }

    override fun renderView(v: View) {
        // The base class's setup runs before the presenter starts, so presenter callbacks reach a
        // view that is already set up.
        super.renderView(v)
        initAndLaunchPresenter()
    }

    override fun showError(error: String) {
        super<LiveGameView>.showError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter unsubscribes from live and validation updates and deletes the cached live
        // content.
        presenter.onDestroy()
    }
    lateinit var presenter : LiveGamePresenter

    private fun initAndLaunchPresenter() {
        presenter = LiveGamePresenter(this, this.getApplication() as MyApp)
        presenter.onRenderView()
    }

    /**
     * The live list uses a plain GameListAdapter wired to the given favourite callback.
     */
    override fun getAdapter(
        layoutInflater: LayoutInflater,
        favCallback: GameLayout.FavouriteChangeCallback
    ): GameListAdapter = GameListAdapter(layoutInflater, favCallback)

    override fun onFavChanged(info: GameLayout.Info) {
        presenter.onFavouriteChanged(info)
    }

    override fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>) {
        stickyAdapter.replaceItems(list)
    }

    override fun updateDataFor(next: ActiveGameLayout.Info) {
        updateAdapterItemFor(next)
    }

    /**
     * If the fragment is detached, the function never runs, and that includes the presenter's
     * reload after invalid data.
     */
    override fun runOnUiThread(function: () -> Unit) {
        activity?.runOnUiThread { function() }
    }
}
