/*
 * Passes ActiveGameLayout.Info updates on to observers only when the item's stage matches this
 * subject's stageId, or when the subject is set to listen to every stage.
 */
package com.talneza.hotscore.interactors.data.containers.main.subjects

import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.obs_pattern.SubjectImpl
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout

class MainPageActiveGameLayoutSubject(val stageId: Int) :
    SubjectImpl<ActiveGameLayout.Info>() {

    // ALL_DIVISION_ALL_SUBSCRIPTION_STAGE_ID (-1) passes updates for every stage through
    override fun notifyUpdate(item: ActiveGameLayout.Info) {
        if (stageId == Constants.ALL_DIVISION_ALL_SUBSCRIPTION_STAGE_ID) {
            super.notifyUpdate(item)
        } else if (stageId == item.stageId) {
            super.notifyUpdate(item)
        }
    }

}
