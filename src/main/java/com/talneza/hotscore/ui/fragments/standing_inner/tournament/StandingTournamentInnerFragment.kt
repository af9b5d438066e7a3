/*
 * Shows the standings for one tournament. The factory puts the tournament id into the fragment's
 * arguments. After the base class renders the view, the fragment creates a presenter and starts it
 * at once. The presenter reads the id back under the same key.
 */
package com.talneza.hotscore.ui.fragments.standing_inner.tournament

import android.os.Bundle
import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerBaseFragment
import com.velvelix.baselibrary.extentions.application

class StandingTournamentInnerFragment : StandingInnerBaseFragment() {

    private lateinit var presenter: StandingTournamentInnerPresenter

    /**
     * The presenter is created only after the base render, so every render makes a fresh one.
     */
    override fun renderView(v: View) {
        super.renderView(v)
        initAndStartPresenter()
    }


    private fun initAndStartPresenter() {
        presenter = StandingTournamentInnerPresenter(this, (application as MyApp))
        presenter.onRenderView()
    }



    companion object {
        const val BUNDLE_TOURNAMENT_ID = "tournament_id"

        /**
         * With no argument the id defaults to -1, so the key is always written to the bundle.
         */
        fun getInstance(tournamentId : Int = -1): StandingTournamentInnerFragment{
            val fragment = StandingTournamentInnerFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_TOURNAMENT_ID,tournamentId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
