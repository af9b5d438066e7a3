/*
 * Lists what the all-divisions presenter needs from its screen: render grouped items, toggle the
 * empty page, patch one row, update the all-games header, and push or remove the inner division
 * fragment.
 */
package com.talneza.hotscore.ui.fragments.all_divisions

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.velvelix.baselibrary.ui.BaseView

interface AllDivisionView: BaseView {
    fun onDataReady(items: List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>)

    fun getExtraSportSlug(): String

    fun showEmptyPage()

    fun hideEmptyPage()

    fun updateDivisionListItemInfo(item: DivisionListItem.Info)

    fun pushDivisionInnerFragmentFor(tournamentId: Int, stageId: Int)

    fun updateAllGamesHeader(headerInfo: DivisionListItem.Info)

    fun removeInnerFragment()
}
