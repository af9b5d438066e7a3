/*
 * Declares what a tab screen exposes: accepting tab info, showing and hiding a loader and handing
 * out its arguments bundle, while showError only forwards to BaseView.
 */
package com.talneza.hotscore.ui.fragments.tab_fragment

import android.os.Bundle

import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.velvelix.baselibrary.ui.BaseView

interface TabBaseFragmentView : BaseView {

    fun pushData(item: List<TabLayoutForTabFragments.Info>)

    override fun showError(error: String) {
        super.showError(error)
    }

    fun startLoading()
    fun stopLoading()

    fun getBundleData(): Bundle?

}
