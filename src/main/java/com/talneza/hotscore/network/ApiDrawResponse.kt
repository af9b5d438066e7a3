/*
 * Describes the draw endpoint's JSON as Gson models: a list of draws and a list of round types.
 * Most fields are filled by reflection through their @SerializedName keys. DrawModel also has a
 * hand-written deserializer, which applies only where Gson registers it as a type adapter. That
 * deserializer first parses the whole object as usual, then rebuilds drawEventMap by hand from the
 * "drawEvents" object, whose keys each hold an array of events.
 */
package com.talneza.hotscore.network

import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiEventItemBaseModel
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

class ApiDrawResponse : ApiBaseModel() {

    @SerializedName("draw")
    var drawList: List<DrawModel> = emptyList()


    @SerializedName("roundTypes")
    var roundTypes: List<DrawRoundTypes> = emptyList()



    class DrawModel : ApiBaseModelWithId(){


        companion object{
            val deserializer = JsonDeserializer<DrawModel> {
                json: JsonElement, type: Type, context: JsonDeserializationContext ->
                var model: DrawModel
                val javaObject: JsonObject = json.asJsonObject
                // A new Gson without this adapter is used, so the nested fromJson call does not
                // run this deserializer again and loop.
                val gsonObject = Gson()
                model = gsonObject.fromJson(javaObject, DrawModel::class.java)
                try {
                    var groups: MutableMap<String, List<DrawEventModel>> = mutableMapOf()
                    // If "drawEvents" is absent, the map is replaced by an empty one. For
                    // {"drawEvents":{"1":[{..},{..}]}} the result maps "1" to two DrawEventModel
                    // entries.
                    val detailsObject = javaObject.get("drawEvents")
                    if (detailsObject != null){
                        val keySet = detailsObject.asJsonObject.entrySet()
                        for (key in keySet){
                            val keyObject = key.value
                            val detailArray = keyObject.asJsonArray.map {
                                gsonObject.fromJson(it, DrawEventModel::class.java)
                            }
                            // Each JSON key is used unchanged as a map key, and the order follows
                            // the JSON object's entries.
                            groups[key.key] = detailArray
                        }

                    }
                    model.drawEventMap = groups

                } catch (e: IllegalArgumentException) {
                    // When this exception is caught, the model from the first parse is still
                    // returned, with drawEventMap as that parse left it.
                    e.printStackTrace()
                    println(e.message)
                    println("Gender cannot be serialized ..")
                }
                model
            }
        }


        @SerializedName("tournamentStageId")
        var tournamentStageId = -1

        @SerializedName("drawTypeId")
        var drawTypeId = -1

        @SerializedName("tournamentStage")
        var stageInfo = TournamentStage()


        // This map's real contents come from DrawModel.deserializer, keyed by the "drawEvents"
        // object's keys.
        @SerializedName("drawEvents")
        var drawEventMap: Map<String, List<DrawEventModel>> = emptyMap()

    }


    class DrawEventModel : ApiBaseModelWithId() {

        @SerializedName("drawEventId")
        var drawEventId: String? = null

        @SerializedName("name")
        var name : String = ""


        @SerializedName("drawOrder")
        var drawOrder = -1


        @SerializedName("drawEventParticipants")
        var drawParticipants: List<DrawParticipant> = emptyList()

        @SerializedName("eventResults")
        var eventResults: List<List<String>> = emptyList()

        @SerializedName("drawEventDetails")
        var drawEventDetails: List<DrawEventDetails> = emptyList()

    }

    class DrawParticipant : ApiBaseModelWithId() {

        @SerializedName("participants")
        var participant: ApiEventParticipants.EventParticipantDesc? = null
            /**
             * Only Gson reflection writes this field, so the app can read the participant but not
             * replace it.
             */
            private set

        @SerializedName("number")
        var number = -1
    }


    class DrawEventDetails : ApiBaseModelWithId() {
        @SerializedName("startDate")
        var date = ""

        @SerializedName("event")
        var event = DrawEventDetailEvent()

    }

    class DrawEventDetailEvent : ApiEventItemBaseModel() {
        @SerializedName("tournamentStage")
        var tournamentStage = TournamentStage()
    }

    class TournamentStage : ApiBaseModelWithId() {
        @SerializedName("title")
        var title = ""
    }

    class DrawRoundTypes : ApiBaseModelWithId() {

        @SerializedName("name")
        var name = ""

        @SerializedName("value")
        var value = ""
    }
}
