/*
 * Gson model of an event's property flags; every value, including Live and the has* flags, is held
 * as a String, so callers compare text, not booleans.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.google.gson.annotations.SerializedName

class ApiPropertiesModel : ApiBaseModel() {

    @SerializedName("Live")
    var live: String = ""

    @SerializedName("Round")
    var round: String = ""

    @SerializedName("hasStatistics")
    var hasStatistics: String = ""

    @SerializedName("hasLineups")
    var hasLineups: String = ""

    @SerializedName("hasIncidents")
    var hasIncidents: String = ""

}
