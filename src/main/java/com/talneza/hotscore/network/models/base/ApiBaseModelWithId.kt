package com.talneza.hotscore.network.models.base

import com.google.gson.annotations.SerializedName

open class ApiBaseModelWithId : ApiBaseModel() {

    /**
     * -1 when the JSON has no id.
     */
    @SerializedName("id")
    var id: Int = -1
}
