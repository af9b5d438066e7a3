/*
 * Operations the sport-menu presenter calls on its fragment.
 */
package com.talneza.hotscore.ui.fragments.menu.sport

import com.talneza.hotscore.models.view.SportMenuListModel
import com.velvelix.baselibrary.ui.BaseView

interface SportMenuFrView : BaseView {
    fun setFirstItemSelected()
    fun pushLoginActivity()
    fun onMenuItemsReady(list: List<SportMenuListModel>)
}
