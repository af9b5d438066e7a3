package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiVideoResponse : ApiBaseModelWithId() {

    @SerializedName("title")
    var title: String = ""

    // Kept as the raw string from the server, like the news date.
    @SerializedName("created_at")
    var createDate: String = ""

    /**
     * The one url of a video, used as its thumbnail and its link.
     */
    @SerializedName("url")
    var url: String = ""
}
