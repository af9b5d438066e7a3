package com.talneza.hotscore.network.models.base

import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.network.models.ApiStatusModel
import com.google.gson.annotations.SerializedName

/**
 * Fields shared by every kind of game (event) the API sends.
 */
open class ApiEventItemBaseModel : ApiBaseModelWithId() {

    @SerializedName("eventParticipants")
    var apiEventParticipants: ApiEventParticipants = ApiEventParticipants()

    @SerializedName("status")
    var statusModel: ApiStatusModel = ApiStatusModel()

    /**
     * Raw server date, yyyy-MM-dd'T'HH:mm:ss. A var because the converters shift it into the
     * display time zone in place.
     */
    @SerializedName("startDate")
    var startDate: String = ""

    /**
     * Null when the JSON omits it, e.g. for games that have not started.
     */
    @SerializedName("elapsedTime")
    var elapsedTime: String? = null

    /**
     * Stays true when the JSON omits the flag.
     */
    @SerializedName("canFavorite")
    var canBeFavourite: Boolean = true

    /**
     * -1 when the JSON has no stage id.
     */
    @SerializedName("tournamentStageId")
    var tournamentStageId: Int = -1

    /**
     * Merges a partial update (e.g. a socket message) into this event in place. Absent values in
     * the update (a status with an empty type, a null elapsed time, an empty start date, a stage
     * id of -1) keep the current ones, and the participants are merged side by side. The id and
     * canBeFavourite are not touched here.
     */
    fun deepMerge(model: ApiEventItemBaseModel) {
        if (model.statusModel.type.isNotEmpty()) {
            this.statusModel = model.statusModel
        }
        if (model.elapsedTime != null) {
            this.elapsedTime = model.elapsedTime
        }
        // A socket update sends a start date only when the start moved; cached dates are already
        // shifted by DateStringFormatter, so an unchanged one must not come back raw.
        if (model.startDate.isNotEmpty()) {
            this.startDate = model.startDate
        }
        if (model.tournamentStageId != -1) {
            this.tournamentStageId = model.tournamentStageId
        }
        this.apiEventParticipants.deepMerge(model.apiEventParticipants)
    }
}
