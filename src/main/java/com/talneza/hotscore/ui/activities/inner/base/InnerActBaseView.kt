package com.talneza.hotscore.ui.activities.inner.base

import com.talneza.hotscore.ui.custom.layout.GameInnerHeaderView
import com.velvelix.baselibrary.ui.BaseView

/**
 * Base view for layouts of inner activity
 */
interface InnerActBaseView : BaseView {
    /**
     * Each inner screen fills the shared header from the supplied info.
     */
    fun fillHeader(info: GameInnerHeaderView.Info)
}
