/*
 * Gson model of match statistics: a start date string and a list of named statistics. Each
 * statistic has a params object that holds one value-and-percent pair per side.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiStatisticModel : ApiBaseModelWithId() {

    @SerializedName("startDate")
    var startDate: String = ""

    @SerializedName("statistics")
    var statistics: List<ApiStatisticListItem> = emptyList()

    class ApiStatisticListItem : ApiBaseModelWithId() {

        @SerializedName("name")
        var name: String = ""

        @SerializedName("params")
        var params: ApiStatisticItemParams = ApiStatisticItemParams()
    }

    class ApiStatisticItemParams : ApiBaseModel() {

        /**
         * The JSON keys "1" and "2" are the two sides; they map to firstTeam and secondTeam.
         */
        @SerializedName("1")
        var firstTeam: ApiStatisticItemParam = ApiStatisticItemParam()

        @SerializedName("2")
        var secondTeam: ApiStatisticItemParam = ApiStatisticItemParam()
    }
    class ApiStatisticItemParam : ApiBaseModelWithId() {

        @SerializedName("value")
        var value: String = ""

        /**
         * Defaults to 1, not 0, when the key is absent.
         */
        @SerializedName("percent")
        var percent: Int = 1

    }
}
