/*
 * Gson model of a match lineup response: a list of roles plus one event whose two participants
 * each carry their player list. Each player entry holds position, shirt number, a role id and a
 * description with country, names and logo. Defaults fill missing keys, except the lateinit
 * country.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiBaseModelWithIdAndLogo
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ApiLineupModel: ApiBaseModelWithId() {
    @SerializedName("roles")
    var roleList: List<RoleModel> = emptyList()
    @SerializedName("event")
    var lineup: LineUpEventModel = LineUpEventModel()
    class RoleModel: ApiBaseModelWithId() {
        @SerializedName("order")
        var order = 0
        @SerializedName("title")
        var title = ""
    }
    class LineUpEventModel: ApiBaseModelWithId() {
        /**
         * Left null when the key is missing or sent as JSON null, and the same holds for winner.
         */
        @SerializedName("elapsedTime")
        var elapsedTime: String? = null
        @SerializedName("tournamentStageId")
        var tournamentStageId = 0
        @SerializedName("winner")
        var winner: String? = null
        /**
         * The JSON key is spelled canFavorite; renaming the property is harmless while the
         * annotation keeps that key.
         */
        @SerializedName("canFavorite")
        var canFavourite = true
        @SerializedName("startDate")
        var startDate = ""
        @SerializedName("tournamentStages")
        var tournamentStage = ApiLineupStageModel()
        @SerializedName("eventParticipants")
        var eventParticipants = ApiLineupEventParticipantsModel()
    }
    class ApiLineupStageModel: ApiBaseModelWithId() {
        @SerializedName("title")
        var title = ""
        @SerializedName("sport")
        var sport: ApiSportModel = ApiSportModel()
    }
    /**
     * The participants come as a JSON object keyed "1" and "2", not an array, so any other key is
     * dropped.
     */
    class ApiLineupEventParticipantsModel: Serializable {
        @SerializedName("1")
        var first: ApiLineupEventParticipantModel = ApiLineupEventParticipantModel()
        @SerializedName("2")
        var second: ApiLineupEventParticipantModel = ApiLineupEventParticipantModel()
    }
    class ApiLineupEventParticipantModel: ApiBaseModelWithId() {
        @SerializedName("participantIndex")
        var index = 0
        @SerializedName("lineups")
        var lineupList: List<ApiLineupListModel> = emptyList()
    }
    class ApiLineupListModel: ApiBaseModelWithId() {
        @SerializedName("pos")
        var pos = 0
        @SerializedName("shirtNumber")
        var shirtNumber = 0
        /**
         * Stays -1 when the response has no roleId.
         */
        @SerializedName("roleId")
        var roleId = -1
        @SerializedName("participant")
        var participantDesc: ApiLineupListItemParticipantDesc = ApiLineupListItemParticipantDesc()
    }
    class ApiLineupListItemParticipantDesc: ApiBaseModelWithIdAndLogo() {
        /**
         * Gson fills this by reflection; if the JSON lacks country, reading it throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("country")
        lateinit var country: ApiCountryModel
        @SerializedName("name")
        var name = ""
        @SerializedName("title")
        var title = ""
        @SerializedName("shortTitle")
        var shortTitle = ""
    }
}
