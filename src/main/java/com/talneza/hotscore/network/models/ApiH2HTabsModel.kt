/*
 * Head-to-head tab list, where each tab has a name, a title and a list of config strings.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.google.gson.annotations.SerializedName

class ApiH2HTabsModel: ApiBaseModel() {
    @SerializedName("tabs")
    var tabList: List<ApiH2HTabItemModel> = listOf()

    /**
     * Unlike the other models here, this class does not extend ApiBaseModel.
     */
    class ApiH2HTabItemModel {
        @SerializedName("name")
        var name: String = ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("configs")
        var configMap: List<String> = listOf()
    }
}
