/*
 * Gson model of a sport with a results flag, display order, an active flag, a title and a slug.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiSportModel : ApiBaseModelWithId() {

    @SerializedName("showResults")
    var showResults: Boolean = false

    @SerializedName("order")
    var order: Int = -1

    @SerializedName("isActive")
    var isActive: Int = 1

    @SerializedName("title")
    var title: String = ""

    @SerializedName("slug")
    var slug: String = ""

    /**
     * Takes only order and title from a newer copy, skipping an order of -1 and an empty title so
     * partial data keeps known values. Example: order 3 merged with -1 stays 3.
     */
    fun deepMerge(model: ApiSportModel) {
        if (model.order != -1) {
            order = model.order
        }
        if (model.title.isNotEmpty()) {
            title = model.title
        }
    }
}
