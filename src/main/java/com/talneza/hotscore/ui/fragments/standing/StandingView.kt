/*
 * The presenter uses this contract to read string resources, deliver the main sticky-header list,
 * push the standing, draw and detail pages, and query or pop the fragment stack.
 */
package com.talneza.hotscore.ui.fragments.standing

import com.talneza.hotscore.network.models.TournamentDetailsResponse
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.velvelix.baselibrary.ui.BaseView

interface StandingView : BaseView {
    fun getString(resId: Int) : String

    fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>>)

    fun pushStandingInnerPage(id: Int)
    fun pushDivisionStandingPage(id: Int)
    /**
     * The type is non-null here because the presenter sends null types to the standing page.
     */
    fun pushDivisionDrawPage(tournamentId: Int, tournamentType: String)
    fun pushDivisionDetailPage(tournamentId: Int, tournamentDetailResponse: List<TournamentDetailsResponse>)

    fun hasInnerFragment() : Boolean
    fun removeCurrentFragment()
}
