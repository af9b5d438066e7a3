/*
 * Stage model that adds a sport; deepMerge runs the parent stage merge and then merges the sport
 * in place.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiTournamentStageModel
import com.google.gson.annotations.SerializedName

open class ApiStageModel : ApiTournamentStageModel() {

    @SerializedName("sport")
    var sport = ApiSportModel()

    fun deepMerge(tournamentStage: ApiStageModel) {
        super.deepMerge(tournamentStage)
        sport.deepMerge(tournamentStage.sport)
    }

}
