/*
 * Shows a sport's divisions in a list with sticky section headers, topped by a fixed "all games"
 * row, and opens a division's inner screen as a child fragment over the list. renderView finds the
 * views, builds the adapter and header row, then creates the presenter and calls its onRenderView.
 * The presenter then drives the screen through the AllDivisionView callbacks: list data, header
 * info, the empty page, and pushing or removing the inner fragment. Back presses are passed to the
 * presenter instead of being handled here.
 */
package com.talneza.hotscore.ui.fragments.all_divisions

import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.custom.objects.OverridedBackPressing
import com.talneza.hotscore.ui.fragments.division_innner.DivisionInnerFragment
import com.velvelix.baselibrary.extentions.addChildFragment
import com.velvelix.baselibrary.extentions.getApplication
import com.velvelix.baselibrary.extentions.getLayoutInflater
import com.velvelix.baselibrary.extentions.removeFragment
import com.velvelix.baselibrary.ui.BaseFragment

import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class AllDivisionsFragment : BaseFragment() , AllDivisionView, OverridedBackPressing {
    companion object {
        const val ALL_DIV_FR_SPORT_SLUG = "sport_id"
        /**
         * Stores the slug in the arguments bundle under ALL_DIV_FR_SPORT_SLUG, where
         * getExtraSportSlug reads it back.
         */
        fun newInstance(sportSlug : String) : AllDivisionsFragment {
            val f = AllDivisionsFragment()
            val b = Bundle()
            b.putString(ALL_DIV_FR_SPORT_SLUG , sportSlug)
            f.arguments = b
            return f
        }
    }

    private val layoutId : Int = R.layout.all_division_fragment
    /**
     * Assigned only in renderView through initPresenter, so it has no value before the view has
     * been rendered.
     */
    lateinit var presenter: AllDivisionPresenter
    //ui
    private lateinit var uStickyHeader : StickyListHeadersListView
    private lateinit var mAdapter: AllDivisionAdapter
    private lateinit var uHeaderDivisionItem: DivisionListItem
    private lateinit var uFragmentContainer: View
    private lateinit var uEmptyPage: TextView


    /**
     * Holds the most recently pushed inner fragment. Each push replaces this reference, and
     * removeInnerFragment removes the fragment it points to.
     */
    private var divisionInnerFragment: DivisionInnerFragment? = null

    override fun getLayoutId(): Int = layoutId

    override fun renderView(v: View) {
        inflateViews(v)
        initStickyAdapter()
        initPresenter()
        // Runs last so that the adapter and header row already exist when the presenter starts
        // sending data.
        presenter.onRenderView()
    }

    override fun showError(error: String) {
        super<AllDivisionView>.showError(error)
    }


    private fun initPresenter() {
        presenter = AllDivisionPresenter(this, getApplication() as MyApp)
    }

    private fun inflateViews(v: View) {
        uStickyHeader = v.findViewById(R.id.sticky_header)
        uFragmentContainer = v.findViewById(R.id.fr_container)
        uEmptyPage = v.findViewById(R.id.empty_content_layout)
    }

    private fun inflateHeaderViewForAllGames(): View {

        val view : View = layoutInflater
                .inflate(R.layout.all_game_list_item,
                        null,
                        false)
        uHeaderDivisionItem = view.findViewById(R.id.division_view)
        // The "all games" row reuses the division item layout without its image.
        uHeaderDivisionItem.makeImageViewInvisible()

        // The header row is not an adapter item, so its clicks need their own listener rather than
        // infoClickedCallback.
        view.setOnClickListener {
            presenter.onAllGameClicked()
        }
        return view
    }

    private fun initStickyAdapter() {
        val layoutInflater = context!!.getLayoutInflater()
        mAdapter = AllDivisionAdapter(layoutInflater)
        mAdapter.infoClickedCallback = object : StickyHeaderBaseAdapter.OnItemClicked<DivisionListItem.Info>{
            override fun onItemClicked(item: DivisionListItem.Info, position: Int) {
                    presenter.onAdapterItemClicked(item)

            }
        }
        uStickyHeader.setAdapter(mAdapter)
        val headerView = inflateHeaderViewForAllGames()


        // The header row is added as a list header view, which the list shows above the adapter's
        // items.
        uStickyHeader.addHeaderView(headerView)

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Returns an empty string if there are no arguments or the key is absent.
     */
    override fun getExtraSportSlug() : String = arguments
        ?.getString (ALL_DIV_FR_SPORT_SLUG , "")?:""

    override fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>) {
        mAdapter.replaceItems(list)

    }

    override fun updateAllGamesHeader(headerInfo: DivisionListItem.Info) {
        uHeaderDivisionItem.fillInfo(headerInfo)
    }

    override fun showEmptyPage() {
        uEmptyPage.visibility = View.VISIBLE
        uEmptyPage.setText(R.string.all_division_empty_page)
    }

    override fun hideEmptyPage() {
        uEmptyPage.visibility = View.GONE
    }

    override fun pushDivisionInnerFragmentFor(tournamentId: Int, stageId: Int) {

        divisionInnerFragment = DivisionInnerFragment.newInstance(tournamentId, stageId)
        // The container is made visible before the child is added so that the inner fragment can
        // be seen.
        uFragmentContainer.visibility = View.VISIBLE
        // The transaction callback sets custom animations on the same transaction that adds the
        // child.
        addChildFragment(uFragmentContainer.id, divisionInnerFragment!!) { transaction -> overrideFrAnimation(transaction)  }

    }




    private fun overrideFrAnimation(transaction: FragmentTransaction?) {
        // The four animations apply in the order enter, exit, pop enter and pop exit.
        transaction?.setCustomAnimations(R.anim.division_inner_enter
        ,R.anim.division_inner_exit
        ,R.anim.division_inner_pop_enter
        ,R.anim.division_inner_pop_exit)

    }


    override fun updateDivisionListItemInfo(item: DivisionListItem.Info) {
        // Posts the update to the UI thread. If the fragment has no activity, the safe call skips
        // the update.
        activity?.runOnUiThread {
            mAdapter.updateDivisionListItemInfo(item)
        }

    }

    override fun onBackPressedPassed() {
        presenter.onActivityBackPressed()

    }

    override fun removeInnerFragment() {
        // Applies the same animation set as the push, so removal plays the matching exit
        // animation.
        removeFragment(this.divisionInnerFragment)  { transaction -> overrideFrAnimation(transaction)  }

    }
}
