/*
 * Contract through which LiveGamePresenter drives the live games screen: full lists, single-game
 * updates, the empty page and main-thread execution.
 */
package com.talneza.hotscore.ui.fragments.live

import android.support.annotation.StringRes
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.velvelix.baselibrary.ui.BaseView

interface LiveGameView : BaseView {
    fun onDataReady(list: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>)
    fun hideEmptyPage()
    fun updateDataFor(next: ActiveGameLayout.Info)
    fun runOnUiThread(function: () -> Unit)

    fun showEmptyPage(@StringRes emptyTextResId: Int)
    /**
     * Forwards to BaseView's default, which LiveGameFragment then selects explicitly.
     */
    override fun showError(error: String) {
        super.showError(error)
    }
}
