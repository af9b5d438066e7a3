/*
 * A stage model with its list of events added, empty by default.
 */
package com.talneza.hotscore.network.models

import com.google.gson.annotations.SerializedName

class ApiStageWithEvents : ApiStageModel() {

    @SerializedName("events")
    var eventList: List<ApiEventListItemModel> = listOf()

}
