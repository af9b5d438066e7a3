/*
 * Head-to-head data: a list of panels, each with a title, name, count, page number, a show-more
 * flag and a list of past events. Each event carries its participants, stage, slug, start date,
 * winner id and a highlight number.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiTournamentStageModel
import com.google.gson.annotations.SerializedName

class ApiH2HPanelModel: ApiBaseModel() {
    @SerializedName("panels")
    var panelList: List<ApiH2HPanelItemModel> = listOf()

    class ApiH2HPanelItemModel: ApiBaseModel() {
        @SerializedName("count")
        var count: Int = 0

        @SerializedName("hasShowMore")
        var hasShowMore: Boolean = false

        @SerializedName("title")
        var title: String = ""

        @SerializedName("name")
        var name: String = ""

        // Starts at 1 when the JSON gives no page.
        @SerializedName("page")
        var page: Int = 1

        @SerializedName("data")
        var dataList: List<ApiH2HPanelDataModel> = listOf()
    }

    class ApiH2HPanelDataModel: ApiBaseModelWithId() {
        /**
         * Lateinit: if the JSON lacks this key, reading the property throws
         * UninitializedPropertyAccessException instead of returning a default.
         */
        @SerializedName("eventParticipants")
        lateinit var eventParticipants: ApiEventParticipants

        @SerializedName("highlight")
        var highlight: Int = 0

        /**
         * Filled from the JSON key "tournamentStages" into one stage object; it is also lateinit,
         * with the same throw on access when the key is absent.
         */
        @SerializedName("tournamentStages")
        lateinit var tournamentStage: ApiTournamentStageModel

        @SerializedName("tournamentStageId")
        var tournamentStageId: Int = 0

        @SerializedName("slug")
        var slug: String = ""

        @SerializedName("startDate")
        var startDate: String = ""

        /**
         * Stays -1 when the JSON has no "winner" key.
         */
        @SerializedName("winner")
        var winnerId: Int = -1
    }
}
