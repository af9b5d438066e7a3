/*
 * Gson model of a login reply holding a message and token, each empty when absent.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.google.gson.annotations.SerializedName

class ApiLoginResponse: ApiBaseModel() {

    @SerializedName("message")
    var message = ""
    @SerializedName("token")
    var token = ""
}
