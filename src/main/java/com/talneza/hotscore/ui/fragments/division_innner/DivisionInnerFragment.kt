/*
 * Lists the games of one tournament stage in the sticky-header list supplied by
 * BaseGameListFragment, with a footer holding standings and favourite buttons. newInstance stores
 * the tournament and stage ids, and the tournamentId and stageId properties read them back.
 * renderView lets the base class set up the list, then creates and starts the presenter. The
 * presenter then calls back to fill the adapter, inflate the footer, refresh single games and
 * update favourite state. User actions in the list and footer are forwarded to the presenter.
 */
package com.talneza.hotscore.ui.fragments.division_innner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.GameListAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.fragments.base.game_list.BaseGameListFragment
import com.velvelix.baselibrary.extentions.application

class DivisionInnerFragment : BaseGameListFragment(), DivisionInnerView {


    private lateinit var presenter: DivisionInnerPresenter

    lateinit var uStanding: View
    lateinit var uFavourite: ImageWithName

    companion object {
        /**
         * Equals the -1 default that tournamentId and stageId return when an argument is missing.
         */
        const val ALL_DIVISION_ID = -1

        private const val BUNDLE_STAGE_MODEL = "stage_model"
        private const val BUNDLE_TOURNAMENT_MODEL = "tournament_model"


        fun newInstance(tournamentId: Int, stageId: Int): DivisionInnerFragment {
            return DivisionInnerFragment().apply {
                arguments = Bundle().apply {
                    // The Ints are boxed as Serializable Integers, which getInt reads back.
                    putSerializable(BUNDLE_TOURNAMENT_MODEL, tournamentId)
                    putSerializable(BUNDLE_STAGE_MODEL, stageId)
                }
            }
        }
    }

    override fun getAdapter(layoutInflater: LayoutInflater, favCallback: GameLayout.FavouriteChangeCallback): GameListAdapter {
        return GameListAdapter(layoutInflater, favCallback)
    }

    override fun renderView(v: View) {
        super.renderView(v)

        // The presenter is created after the base views exist and before onRenderView, because its
        // callbacks and the footer listeners use it.
        initPresenter()
        presenter.onRenderView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Relies on renderView having run, since presenter is lateinit.
        presenter.onDestroy()
    }

    override fun onFavChanged(info: GameLayout.Info) {
        presenter.updateGameFavourite(info)
    }

    override fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>) {
        stickyAdapter.replaceItems(list)
    }

    override val tournamentId: Int get() {
        // Returns -1 when the argument is absent; stageId does the same.
        return arguments.getInt(BUNDLE_TOURNAMENT_MODEL, -1)
    }

    override val stageId: Int get() {
        return arguments.getInt(BUNDLE_STAGE_MODEL, -1)
    }

    /**
     * uFavourite is set only in inflateAndInitFooterView, so this must follow inflateFooterView.
     */
    override fun updateFavourites(favouriteText: Int, icon: Int) {
        uFavourite.uName.setText(favouriteText)
        uFavourite.uImage.setImageResource(icon)
    }

    override fun inflateFooterView() {
        uStickyHeader.addFooterView(inflateAndInitFooterView())
    }

    override fun updateDataFor(next: ActiveGameLayout.Info) {
        updateAdapterItemFor(next)
    }

    override fun updateFavouriteGames(items: List<Int>) {
        stickyAdapter.updateFavouritesForItemsWithIds(items)
    }

    private fun initPresenter() {
        presenter = DivisionInnerPresenter(this, application as MyApp)
    }

    private fun inflateAndInitFooterView(): View {
        val view = layoutInflater.inflate(R.layout.division_inner_footer, null, false)

        uStanding = view.findViewById(R.id.standing_container)
        uStanding.setOnClickListener { presenter.onStandingsClicked() }

        // The click listener sits on the whole favourites container. The inner ImageWithName is
        // what run returns and what updateFavourites changes.
        uFavourite = view.findViewById<View>(R.id.favourites_container).run {
            val favourite = findViewById<ImageWithName>(R.id.uFavouriteItem)
            setOnClickListener { presenter.favouriteButtonClicked() }
            favourite
        }

        return view
    }

}
