/*
 * Contract that DrawDataFragment meets for DrawDataPresenter: receiving rows and exposing its
 * arguments.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.draw

import android.os.Bundle
import com.velvelix.baselibrary.ui.BaseView

interface DrawDataView : BaseView {
    fun onDataReady(list: List<DrawDataAdapter.ChildInfo>)
    fun getArguments(): Bundle
}
