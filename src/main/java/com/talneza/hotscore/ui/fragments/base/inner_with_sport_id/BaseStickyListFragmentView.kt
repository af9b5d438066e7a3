/*
 * Contract a presenter uses to fill a sticky-header list, switch to an empty message and read
 * passed arguments.
 */
package com.talneza.hotscore.ui.fragments.base.inner_with_sport_id

import android.os.Bundle
import android.support.annotation.StringRes

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.velvelix.baselibrary.ui.BaseView

interface BaseStickyListFragmentView<StickyHeaderInfo, StickyFieldInfo> : BaseView {

    // VIEws
    fun loadContent(itemList: List<StickyHeaderBaseAdapter.ItemInfo<StickyHeaderInfo, StickyFieldInfo>>)
    fun showEmptyLayout(@StringRes textResId: Int)
    fun hideEmptyLayout()
    /**
     * BaseStickyListFragment drops the action when no activity is attached.
     */
    fun tryRunOnUIThread(action: () -> Unit)


    // PASSED DATA
    fun getPassedData(): Bundle?
}
