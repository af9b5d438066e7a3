package com.talneza.hotscore.ui.activities.inner

import android.support.v4.app.FragmentManager

import com.talneza.hotscore.ui.activities.inner.base.InnerActBaseView
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment

interface SportInnerView : InnerActBaseView {
    /**
     * The loader draws into this manager, so it must belong to the live screen.
     */
    val frManagerForLoader: FragmentManager

    /**
     * Shows one tab per fragment, in the order given.
     */
    fun pushTabs(fragments: List<InnerBaseFragment>)
}
