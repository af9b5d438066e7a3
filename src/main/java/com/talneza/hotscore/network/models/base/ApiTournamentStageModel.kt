package com.talneza.hotscore.network.models.base

import com.talneza.hotscore.network.models.ApiCountryModel
import com.talneza.hotscore.network.models.ApiSeasonModel
import com.google.gson.annotations.SerializedName

/**
 * A stage of a competition. The competition (tournament) id is season.tournamentId, while id is
 * the stage's own id.
 */
open class ApiTournamentStageModel : ApiBaseModelWithId() {

    @SerializedName("title")
    var title: String = ""

    @SerializedName("country")
    var country: ApiCountryModel = ApiCountryModel()

    @SerializedName("season")
    var season: ApiSeasonModel = ApiSeasonModel()

    /**
     * Merges a partial update in place. An empty title keeps the current one, the country is
     * merged into the existing instance, and a season without a tournamentId (-1) is ignored.
     */
    fun deepMerge(model: ApiTournamentStageModel) {
        if (model.title.isNotEmpty()) {
            this.title = model.title
        }
        this.country.deepMerge(model.country)
        if (model.season.tournamentId != -1) {
            this.season = model.season
        }
    }
}
