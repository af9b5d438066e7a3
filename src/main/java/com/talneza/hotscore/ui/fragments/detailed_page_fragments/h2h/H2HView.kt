/*
 * Contract the H2H presenter drives: game id input, tab list output, and loader toggles.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h

import com.talneza.hotscore.models.view.H2HTabModel
import com.velvelix.baselibrary.ui.BaseView

interface H2HView: BaseView {
    fun getGameId(): Int
    fun pushTabsFor(viewItems: List<H2HTabModel>)
    fun startLoader()
    fun stopLoader()
}
