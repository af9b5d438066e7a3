package com.talneza.hotscore.interactors.data.containers.main.subjects

import com.talneza.hotscore.obs_pattern.SubjectImpl
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout

/**
 * Forwards only updates whose stageId matches this subject's stageId, and other items are dropped.
 */
class MainPageActiveGameLayoutSubject(val stageId: Int) :
    SubjectImpl<ActiveGameLayout.Info>() {

    // A stage id of -1 passes updates for every stage through
    override fun notifyUpdate(item: ActiveGameLayout.Info) {
        if (stageId == -1) {
            super.notifyUpdate(item)
        } else if (stageId == item.stageId) {
            super.notifyUpdate(item)
        }
    }

}
