/*
 * Gson models for a "my games" payload: one sport with its result types, plus tournament stages
 * that each carry a sport and a list of events. Every property has a non-null default, so keys
 * missing from the JSON keep that default. An event already held can be refreshed in place by
 * folding a newer copy of it in with deepMerge.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiEventItemBaseModel
import com.talneza.hotscore.network.models.base.ApiTournamentStageModel
import com.google.gson.annotations.SerializedName

class ApiMyGameResponse : ApiBaseModel() {

    @SerializedName("sport")
    var sport = ApiMyGameSportModel()

    @SerializedName("tournamentStage")
    var tournamentStages: List<ApiMyGameTournamentStageWithEvents> = arrayListOf()

    class ApiMyGameSportModel : ApiBaseModelWithId() {

        @SerializedName("title")
        var title: String = ""

        @SerializedName("resultTypes")
        var resultTypes: List<ApiMyGameResultTypes> = listOf()
    }

    class ApiMyGameResultTypes : ApiBaseModelWithId() {
        @SerializedName("isMain")
        var isMain: Boolean = false

        @SerializedName("name")
        var name: String = ""

        @SerializedName("order")
        var order: Int = -1
    }

    open class ApiMyGameTournamentStage : ApiTournamentStageModel() {
        @SerializedName("sport")
        var sport = ApiMyGameSportModel()
    }

    class ApiMyGameTournamentStageWithEvents : ApiMyGameTournamentStage() {

        @SerializedName("events")
        var eventList: List<ApiMyGameEventListItemModel> = arrayListOf()

    }

    class ApiMyGameEventListItemModel : ApiEventItemBaseModel() {
        /**
         * -1 means "no winner index given"; deepMerge checks for it before overwriting.
         */
        @SerializedName("winner")
        var winnerIndex: Int = -1

        @SerializedName("tournamentStages")
        var tournamentStage = ApiMyGameTournamentStage()

        /**
         * Runs the parent merge first, copies canBeFavourite as is, and takes winnerIndex only
         * when the incoming value is not -1. It then merges the nested stage in place rather than
         * replacing it. Example: an existing winner of 2 stays 2 when the incoming value is -1,
         * and becomes 1 when the incoming value is 1.
         */
        fun deepMerge(model: ApiMyGameEventListItemModel) {
            super.deepMerge(model)
            canBeFavourite = model.canBeFavourite

            if (model.winnerIndex != -1)
                winnerIndex = model.winnerIndex

            tournamentStage.deepMerge(model.tournamentStage)
        }
    }
}
