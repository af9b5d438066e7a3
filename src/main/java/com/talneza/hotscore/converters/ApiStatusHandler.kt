/*
 * Derives an event's display state and status line from its API status type, recognising only the
 * live and finished values and treating everything else as not started.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.constants.Constants.STATUS_FINISHED
import com.talneza.hotscore.constants.Constants.STATUS_LIVE
import com.talneza.hotscore.network.models.ApiStatusModel
import com.talneza.hotscore.network.models.base.ApiEventItemBaseModel
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout

object ApiStatusHandler {

    fun getIfStatusIsLive(event: ApiStatusModel) : Boolean {
        return event.type == STATUS_LIVE
    }

    fun getActiveGameStateFrom(event: ApiEventItemBaseModel): ActiveGameLayout.State {
        return when (event.statusModel.type) {
            STATUS_LIVE -> ActiveGameLayout.State.LIVE
            STATUS_FINISHED -> ActiveGameLayout.State.FINISHED
            else -> ActiveGameLayout.State.NOT_STARTED
        }
    }

    fun getDescriptionFrom(event: ApiEventItemBaseModel, elapsedTime: String?): String {
        // For example, a live game with elapsed time "67" shows "67'", and without elapsed time it
        // shows the status title. Other statuses show a start time that DateStringFormatter
        // formats from the event's start date.
        return when (event.statusModel.type) {
            STATUS_LIVE -> {
                if (elapsedTime != null) "$elapsedTime'" else event.statusModel.title
            }
            STATUS_FINISHED -> event.statusModel.title
            else -> DateStringFormatter.convertServerDateIntoStartingTime(event.startDate)
        }
    }
}
