/*
 * Wraps a nullable list of stages with events; an explicit JSON null stays null.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.google.gson.annotations.SerializedName

class ApiStageListDataEventModel : ApiBaseModel() {
    @SerializedName("stages")
    var stages: List<ApiStageWithEvents>? = listOf()
}
