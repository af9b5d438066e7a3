package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Status of a game. type is compared exactly with Constants.STATUS_LIVE and STATUS_FINISHED;
 * title is the text shown for it.
 */
class ApiStatusModel : ApiBaseModel() {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("title")
    var title: String = ""
}
