/*
 * Gson mapping of a competition standings response: a titled standing holds its type and a list of
 * participant rows. The type's parameter dictionary lists parameter definitions (name,
 * abbreviation, format) under the JSON keys "1", "2" and "3". Each row carries a rank, a color, a
 * participant description shared with the event models, and a map of parameter values. Any key
 * missing from the JSON keeps the initializer's empty string, empty list, empty map or -1.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiCompetitionStandingResponseModel: ApiBaseModelWithId() {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("standing")
    var standing: Standing = Standing()

    class Standing: ApiBaseModelWithId() {
        @SerializedName("type")
        var standingType: StandingType = StandingType()

        @SerializedName("standingParticipants")
        var participants: List<StandingParticipants> = listOf()
    }

    class StandingType: ApiBaseModelWithId() {
        @SerializedName("paramTypes")
        var paramDict: ParamDictionary = ParamDictionary()
    }

    class ParamDictionary: ApiBaseModel() {
        /**
         * The three groups are read only from these literal keys, so a group sent under any other
         * key is dropped during parsing.
         */
        @SerializedName("1")
        val firstParams: List<StandingParamType> = listOf()

        @SerializedName("2")
        val secondParams: List<StandingParamType> = listOf()

        @SerializedName("3")
        val thirdParams: List<StandingParamType> = listOf()
    }

    class StandingParamType: ApiBaseModelWithId() {
        @SerializedName("name")
        var name: String = ""

        @SerializedName("abbr")
        var abbr: String = ""

        @SerializedName("format")
        var format: String? = ""
    }

    class StandingParticipants: ApiBaseModelWithId() {
        /**
         * Stays -1 when the row has no "rank" key, which tells an unranked row apart from a real
         * rank.
         */
        @SerializedName("rank")
        var rank: Int = -1

        @SerializedName("color")
        var color: String? = ""

        @SerializedName("participant")
        var participant: ApiEventParticipants.EventParticipantDesc = ApiEventParticipants.EventParticipantDesc()

        /**
         * Values are keyed by string, as they arrive in the JSON object, not by parameter id.
         */
        @SerializedName("standingParams")
        var params: Map<String, StandingParamValues> = mapOf()
    }

    class StandingParamValues: ApiBaseModelWithId() {
        @SerializedName("value")
        var value: String? = ""
    }
}
