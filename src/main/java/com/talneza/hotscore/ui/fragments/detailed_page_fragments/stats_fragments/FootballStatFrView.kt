/*
 * Contract that the statistics presenter uses to read the game id and to deliver converted compare
 * rows to the screen.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments

import com.talneza.hotscore.ui.custom.layout.StatCompareLayout
import com.velvelix.baselibrary.ui.BaseView

interface FootballStatFrView : BaseView{

    fun onContentReady(items: List<StatCompareLayout.Info>)

    fun getGameId(): String
}
