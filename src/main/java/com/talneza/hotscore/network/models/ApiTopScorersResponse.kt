package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiBaseModelWithIdAndLogo
import com.google.gson.annotations.SerializedName

/**
 * Top scorers of a competition, shaped like one standing: param types, then participants whose
 * params are keyed by the param type id.
 */
class ApiTopScorersResponse : ApiBaseModel() {

    @SerializedName("standing")
    var standings: TopScorerStanding = TopScorerStanding()

    class TopScorerStanding : ApiBaseModelWithId() {
        /**
         * Null when the response has no type; the converter then shows no rows.
         */
        @SerializedName("type")
        var standingType: TopScorerStandingType? = null

        @SerializedName("standingParticipants")
        var participants: List<TopScorerParticipant> = listOf()
    }

    class TopScorerStandingType : ApiBaseModelWithId() {
        @SerializedName("paramTypes")
        var paramTypes: List<ApiCompetitionStandingResponseModel.StandingParamType> = listOf()
    }

    class TopScorerParticipant : ApiBaseModelWithId() {
        /**
         * Stays -1 when the response carries no rank.
         */
        @SerializedName("rank")
        var rank: Int = -1

        @SerializedName("participant")
        var participant: TopScorerParticipantDesc = TopScorerParticipantDesc()

        @SerializedName("standingParams")
        var params: Map<String, ApiCompetitionStandingResponseModel.StandingParamValues> = mapOf()
    }

    /**
     * A player: the participant fields plus the player's country and current teams.
     */
    class TopScorerParticipantDesc : ApiEventParticipants.EventParticipantDesc() {
        @SerializedName("country")
        var country: ApiCountryModel = ApiCountryModel()

        @SerializedName("activeTeams")
        var activeTeam: List<TopScorerTeam> = listOf()
    }

    class TopScorerTeam : ApiBaseModelWithIdAndLogo() {
        @SerializedName("shortTitle")
        var shortTitle: String = ""
    }
}
