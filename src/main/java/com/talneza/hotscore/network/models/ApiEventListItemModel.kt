/*
 * Event list entry adding a tournament stage and a property map; merging runs the base merge, then
 * merges the stage in place.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiEventItemBaseModel
import com.google.gson.annotations.SerializedName

open class ApiEventListItemModel: ApiEventItemBaseModel() {
    @SerializedName("tournamentStage")
    var tournamentStage: ApiStageModel = ApiStageModel()

    @SerializedName("properties")
    var properties: Map<String, String> = mapOf()

    /**
     * The properties map is not touched by this merge.
     */
    fun deepMerge(model: ApiEventListItemModel) {
        super.deepMerge(model)

        this.tournamentStage.deepMerge(model.tournamentStage)
    }
}
