/*
 * Shows a sticky-header list of standings entries and serves as the view for StandingPresenter,
 * which decides what is shown and where navigation goes. renderView binds the list, then creates
 * the adapter, then builds the presenter, wires adapter clicks to it and starts it. The presenter
 * answers through onDataReady to fill the list and through the push methods, which stack child
 * pages in R.id.container on the child back stack with shared animations. Inner pages report their
 * choices back to the presenter, and back presses are forwarded to it, which can pop a page
 * through removeCurrentFragment.
 */
package com.talneza.hotscore.ui.fragments.standing

import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.view.View
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.network.models.TournamentDetailsResponse
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.objects.OverridedBackPressing
import com.talneza.hotscore.ui.fragments.competition_inner.container.CompetitionContainerFragment
import com.talneza.hotscore.ui.fragments.competition_inner.draw.CompetitionInnerDrawFragment
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerBaseFragment
import com.talneza.hotscore.ui.fragments.standing_inner.country.StandingCountryInnerFragment
import com.talneza.hotscore.ui.fragments.standing_inner.tournament.StandingTournamentInnerFragment
import com.velvelix.baselibrary.extentions.addChildFragment
import com.velvelix.baselibrary.extentions.getApplication
import com.velvelix.baselibrary.extentions.showToast
import com.velvelix.baselibrary.ui.BaseFragment
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class StandingFragment : BaseFragment(), StandingView, OverridedBackPressing {
    private val layoutId = R.layout.fr_standings
    private lateinit var uStickyHeader: StickyListHeadersListView
    private lateinit var presenter: StandingPresenter
    private lateinit var adapter: StandingMainAdapter

    companion object {
        private const val STAGE_ID_KEY = "stage_key"
        /**
         * The stage id defaults to -1 and is stored in the fragment arguments under STAGE_ID_KEY,
         * so it survives fragment recreation.
         */
        fun getInstance(stageId: Int = -1): StandingFragment {
            val fr = StandingFragment()
            val b = Bundle()
            b.putInt(STAGE_ID_KEY, stageId)
            fr.arguments = b
            return fr
        }
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Order matters: the adapter must exist before initAndStartPresenter assigns its click
     * callback, or reading the lateinit adapter would throw.
     */
    override fun renderView(v: View) {
        inflateViews(v)
        setStickyAdapter()
        initAndStartPresenter()
    }

    private fun inflateViews(v: View) {
        uStickyHeader = v.findViewById(R.id.sticky_header)
    }

    private fun setStickyAdapter() {
        adapter = StandingMainAdapter(layoutInflater)
        uStickyHeader.adapter = adapter
    }

    private fun initAndStartPresenter() {
        presenter = StandingPresenter(this, getApplication() as MyApp)
        // The callback is set before onRenderView, so rows from the first data delivery already
        // route clicks to the presenter.
        adapter.infoClickedCallback = presenter
        presenter.onRenderView()
    }

    // STANDING_VIEW IMPLEMENTATION
    override fun showError(error: String) {
        context?.showToast("No information available")
    }

    override fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>>) {
        adapter.replaceItems(list)
    }

    override fun pushStandingInnerPage(id: Int) {
        val inner = StandingCountryInnerFragment.getInstance(id)
        // The country page passes only the chosen item's id back to the presenter.
        inner.itemChosenCallback = object : StandingInnerBaseFragment.OnItemChosenCallback {
            override fun onStandingInnerItemChosen(item: StandingInnerAdapter.Info) {
                presenter.onStandingInnerItemChosen(item.id)
            }
        }

        // The page is added to the child back stack so popBackStack can remove it, and the lambda
        // gets the transaction to set animations.
        addChildFragment(getChildFragmentContainerId(), inner, add2BackStack = true) {
            overrideFrAnimation(it)
        }
    }

    override fun pushDivisionDetailPage(tournamentId: Int, tournamentDetailResponse: List<TournamentDetailsResponse>) {
        val inner = StandingTournamentInnerFragment.getInstance(tournamentId)
        // Unlike the country page, the tournament page hands the whole chosen item to the
        // presenter.
        inner.itemChosenCallback = object : StandingInnerBaseFragment.OnItemChosenCallback {
            override fun onStandingInnerItemChosen(item: StandingInnerAdapter.Info) {
                presenter.onTournamentInnerItemChosen(item)
            }
        }

        addChildFragment(getChildFragmentContainerId(), inner, add2BackStack = true) {
            overrideFrAnimation(it)
        }
    }

    override fun pushDivisionDrawPage(tournamentId: Int, tournamentType: String) {
        addChildFragment(getChildFragmentContainerId(),
                CompetitionInnerDrawFragment.getInstance(tournamentId.toString(), tournamentType),
                add2BackStack = true) {
            overrideFrAnimation(it)
        }
    }

    override fun pushDivisionStandingPage(id: Int) {
        addChildFragment(getChildFragmentContainerId(),
                CompetitionContainerFragment.getInstance(id.toString()),
                add2BackStack = true) {
            overrideFrAnimation(it)
        }
    }

    override fun removeCurrentFragment() {
        childFragmentManager.popBackStack()
    }

    /**
     * This is true only with at least two child entries: after one push the count is 1 and the
     * result is false, and after two pushes it is 2 and the result is true.
     */
    override fun hasInnerFragment(): Boolean = childFragmentManager.backStackEntryCount > 1

    override fun onBackPressedPassed() {
        presenter.onActivityBackPressedPassed()
    }

    /**
     * A null transaction is skipped. The four animations are passed in setCustomAnimations order:
     * enter, exit, pop enter, pop exit.
     */
    private fun overrideFrAnimation(it: FragmentTransaction?) {
        it?.setCustomAnimations(R.anim.division_inner_enter, R.anim.division_inner_exit,
                R.anim.division_inner_pop_enter, R.anim.division_inner_pop_exit)
    }

    // OTHER PRIVATE METHODS
    private fun getChildFragmentContainerId() = R.id.container
}
