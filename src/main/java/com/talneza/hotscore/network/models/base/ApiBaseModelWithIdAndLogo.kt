package com.talneza.hotscore.network.models.base

import com.google.gson.annotations.SerializedName

open class ApiBaseModelWithIdAndLogo : ApiBaseModelWithId() {

    /**
     * Logo url as sent; empty when the key is absent.
     */
    @SerializedName("logo")
    var logoString: String = ""

    /**
     * An empty incoming logo keeps the current one. The id is never changed by a merge.
     */
    fun deepMerge(model: ApiBaseModelWithIdAndLogo) {
        if (model.logoString.isNotEmpty()) {
            this.logoString = model.logoString
        }
    }
}
