/*
 * Callback for loading the main page. It gets an error description, a signal that the page is
 * empty, or a header division item plus the division list items grouped under headers.
 */
package com.talneza.hotscore.interactors.data

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionAdapter

interface MainPageDataCallback {
    fun onMainPageError(errDesc:String)
    fun onEmptyPage()
    fun onMainPageItemsReady(headerInfo: DivisionListItem.Info, items : List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>)
}
