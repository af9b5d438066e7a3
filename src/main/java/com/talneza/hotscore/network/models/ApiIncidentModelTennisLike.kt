/*
 * Gson model for tennis-style incident data, carrying only the event's participants, empty by
 * default.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiIncidentModelTennisLike: ApiBaseModelWithId() {
    @SerializedName("eventParticipants")
    var eventParticipants: ApiEventParticipants = ApiEventParticipants()
}
