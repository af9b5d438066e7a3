/*
 * Country with a title; merging copies the other model's title only when it is non-empty, so an
 * empty incoming title keeps the current one.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithIdAndLogo
import com.google.gson.annotations.SerializedName

class ApiCountryModel: ApiBaseModelWithIdAndLogo() {
    @SerializedName("title")
    var title: String = ""

    fun deepMerge(model: ApiCountryModel) {
        if (model.title.isNotEmpty()) {
            this.title = model.title
        }
    }
}
