/*
 * Gson-mapped model of a football-style match incident feed: period definitions, per-participant
 * result values and a list of incidents. Nested types mirror the nested JSON objects, and every
 * field starts with a default, -1 or an empty string, that stays in place when the key is missing.
 * Incidents can be patched in place through deepMerge, which copies only the fields an update
 * actually carries and keeps earlier values for the rest.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiBaseModelWithIdAndLogo
import com.google.gson.annotations.SerializedName

class ApiIncidentModelFootballLike : ApiBaseModelWithId() {
    @SerializedName("periods")
    var periodList: List<ApiIncidentPeriod> = emptyList()
    @SerializedName("results")
    var resultList: List<ApiIncidentModelResults> = emptyList()
    @SerializedName("incidents")
    var incidents: MutableList<ApiIncidentModelIncidents> = mutableListOf()
    class ApiIncidentPeriod: ApiBaseModelWithId() {
        @SerializedName("sportId")
        var sportId: Int = -1
        @SerializedName("title")
        var title: String = ""
        @SerializedName("resultType")
        var resultType: ApiIncidentResultType = ApiIncidentResultType()
    }
    class ApiIncidentModelResults: ApiBaseModelWithId() {
        @SerializedName("participantIndex")
        var participantIndex = 0
        /**
         * Holds the plain number read from resultTypeId, not an ApiIncidentResultType object, and
         * stays -1 when the key is absent.
         */
        @SerializedName("resultTypeId")
        var resultType = -1
        /**
         * Read as text, so numeric scores arrive as strings and must be parsed by the caller.
         */
        @SerializedName("value")
        var value = ""
    }
    class ApiIncidentResultType: ApiBaseModelWithId() {
        @SerializedName("name")
        var name = ""
    }
    class ApiIncidentModelIncidents: ApiBaseModelWithId() {
        /**
         * -1 here, and in participantIndex and periodId, marks a value the server did not send,
         * and deepMerge depends on that.
         */
        @SerializedName("elapsed")
        var elapsed = -1
        @SerializedName("participantIndex")
        var participantIndex = -1
        @SerializedName("type")
        var type = ApiIncidentModelIncidentsType()
        @SerializedName("order")
        var order = ""
        @SerializedName("periodId")
        var periodId = -1
        @SerializedName("participant")
        var participant = ApiIncidentModelIncidentsParticipant()

        /**
         * Overlays an update onto this incident: a number is copied only if it is not -1, and text
         * only if it is not empty. For example, elapsed 23 with periodId 2, merged with elapsed -1
         * and periodId 3, gives elapsed 23 and periodId 3. The id is never copied, and a real -1
         * or empty value cannot overwrite an existing one.
         */
        fun deepMerge(incident: ApiIncidentModelIncidents)
        {
            if (incident.elapsed != -1)
            {
                this.elapsed = incident.elapsed
            }
            if (incident.participantIndex != -1)
            {
                this.participantIndex = incident.participantIndex
            }
            // Merged field by field rather than replaced, so an update without an icon keeps the
            // old icon.
            this.type.deepMerge(incident.type)
            if (incident.order.isNotEmpty())
            {
                this.order = incident.order
            }
            if (incident.periodId != -1)
            {
                this.periodId = incident.periodId
            }
            // Delegated to the participant's own deepMerge instead of assigning the whole object.
            this.participant.deepMerge(incident.participant)
        }
    }
    class ApiIncidentModelIncidentsType: ApiBaseModelWithId() {
        @SerializedName("name")
        var name = ""
        @SerializedName("icon")
        var iconName = ""

        /**
         * Copies only non-empty name and icon, and leaves the id unchanged.
         */
        fun deepMerge(type: ApiIncidentModelIncidentsType)
        {
            if (type.name.isNotEmpty())
            {
                this.name = type.name
            }
            if (type.iconName.isNotEmpty())
            {
                this.iconName = type.iconName
            }
        }
    }
    class ApiIncidentModelIncidentsParticipant: ApiBaseModelWithIdAndLogo() {
        @SerializedName("name")
        var name = ""
        @SerializedName("title")
        var title = ""
    }
}
