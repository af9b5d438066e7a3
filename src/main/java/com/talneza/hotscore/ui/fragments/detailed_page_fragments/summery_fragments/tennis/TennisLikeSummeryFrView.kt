/*
 * Contract the summary presenter drives: it pulls the argument bundle through getPassedData and
 * pushes loading, row and empty-state changes back to the view.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis

import android.os.Bundle
import android.support.annotation.StringRes

import com.talneza.hotscore.ui.custom.layout.TripleVerticalTextLayout
import com.velvelix.baselibrary.ui.BaseView

interface TennisLikeSummeryFrView : BaseView {
    fun getPassedData(): Bundle?

    fun startLoading()

    fun stopLoading()

    fun pushItemsIntoView(items: List<TripleVerticalTextLayout.Info>)

    fun showEmptyLayout(@StringRes text: Int)

    fun hideEmptyPage()
}
