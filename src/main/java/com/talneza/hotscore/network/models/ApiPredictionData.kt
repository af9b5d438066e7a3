/*
 * Gson model of one prediction; the JSON key "coefficient" fills prediction, and the key
 * "prediction" fills predictionDescription.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiPredictionData : ApiBaseModelWithId() {

    @SerializedName("content")
    var content: String? = ""

    @SerializedName("prediction")
    var predictionDescription: String = ""

    @SerializedName("coefficient")
    var prediction: String = ""

}
