/*
 * Two-participant block of an event, read from JSON keys "1" and "2". Merging goes pairwise down
 * the tree: participant into participant, description into description, and each result item into
 * the item with the same key. Incoming fields that still hold their defaults (-1 index, empty
 * value) never overwrite existing data, so a sparse update adds to a fuller model.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiBaseModelWithIdAndLogo
import com.google.gson.annotations.SerializedName

class ApiEventParticipants: ApiBaseModel() {
    @SerializedName("1")
    var firstParticipant: EventParticipant = EventParticipant()

    @SerializedName("2")
    var secondParticipant: EventParticipant = EventParticipant()

    fun deepMerge(participants: ApiEventParticipants) {
        this.firstParticipant.deepMerge(participants.firstParticipant)
        this.secondParticipant.deepMerge(participants.secondParticipant)
    }

    class EventParticipant: ApiBaseModelWithId() {
        @SerializedName("participantIndex")
        var index: Int = -1

        @SerializedName("participant")
        var participantDesc: EventParticipantDesc = EventParticipantDesc()

        @SerializedName("results")
        var results: MutableMap<String, EventParticipantResultItem> = mutableMapOf()

        /**
         * Reads the result stored under key "72"; when that entry is absent it yields "-", so
         * callers always get a displayable string.
         */
        val finalResult: String
            get() {
                return results["72"]?.value ?: "-"
            }

        fun deepMerge(participant: EventParticipant) {
            // -1 is the unset default, so an incoming model that lacked "participantIndex" keeps
            // the current index.
            if (participant.index != -1) {
                this.index = participant.index
            }
            this.participantDesc.deepMerge(participant.participantDesc)

            // For a key both maps hold, the existing item takes the incoming value. For a key only
            // the incoming map holds, its item object itself is stored, so both maps then point to
            // the same instance. Keys found only in this map are kept.
            for (eventParticipantResultItemMutableEntry in participant.results.keys) {
                if (this.results.containsKey(eventParticipantResultItemMutableEntry)) {
                    this.results[eventParticipantResultItemMutableEntry]?.deepMerge(participant.results[eventParticipantResultItemMutableEntry]!!)
                } else {
                    results[eventParticipantResultItemMutableEntry] = participant.results[eventParticipantResultItemMutableEntry]!!
                }
            }
        }
    }

    open class EventParticipantDesc: ApiBaseModelWithIdAndLogo() {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("gender")
        var gender: String = ""

        @SerializedName("type")
        var type: String = ""
    }

    class EventParticipantResultItem: ApiBaseModelWithId() {
        @SerializedName("value")
        var value: String = ""

        fun deepMerge(item: EventParticipantResultItem) {
            // An empty incoming value leaves the current value as it is.
            if (item.value.isNotEmpty()) {
                this.value = item.value
            }
        }
    }
}
