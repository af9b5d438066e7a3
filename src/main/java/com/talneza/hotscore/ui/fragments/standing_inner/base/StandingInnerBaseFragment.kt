/*
 * Abstract base for inner standings list fragments. It builds a StandingInnerAdapter, registers
 * itself as the adapter's click callback, and passes each tapped item on to itemChosenCallback.
 * Taps are dropped while that callback is null.
 */
package com.talneza.hotscore.ui.fragments.standing_inner.base

import android.view.LayoutInflater
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragment

abstract class StandingInnerBaseFragment
    : BaseStickyListFragment<ImageWithName.Info, StandingInnerAdapter.Info>()
    , StickyHeaderBaseAdapter.OnItemClicked<StandingInnerAdapter.Info> {

    var itemChosenCallback: OnItemChosenCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.fr_base_game_list
    }

    override fun onItemClicked(item: StandingInnerAdapter.Info, position: Int) {
        itemChosenCallback?.onStandingInnerItemChosen(item)
    }

    override fun getStickyAdapter(layoutInflater: LayoutInflater): StandingInnerAdapter {
        return StandingInnerAdapter(layoutInflater).apply {
            // Without this assignment, clicks on adapter rows would reach no handler.
            infoClickedCallback = this@StandingInnerBaseFragment
        }
    }

    // The whole item is passed on, so the receiver can use its type to choose the next page.
    interface OnItemChosenCallback {
        fun onStandingInnerItemChosen(item: StandingInnerAdapter.Info)
    }
}
