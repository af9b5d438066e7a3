/*
 * Gson model of a news feed: a list of items, each with a title, a link, a creation time and a
 * nested image that has a type id and a URL.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiNewsResponse : ApiBaseModel() {

    @SerializedName("data")
    var dataList: List<Data> = emptyList()

    class Data : ApiBaseModelWithId() {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("link")
        var link: String = ""

        // Kept as the raw string from the "created_at" key; it is not parsed here.
        @SerializedName("created_at")
        var createDate: String = ""


        @SerializedName("image")
        var imageData: ImageData = ImageData()
    }

    class ImageData : ApiBaseModelWithId() {

        @SerializedName("type_id")
        var typeId: Int = 0

        @SerializedName("url")
        var url: String = ""

    }
}
