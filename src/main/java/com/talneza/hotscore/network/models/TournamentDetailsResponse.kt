package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of a competition's details: "standing" for the standing table, or a draw type that
 * the draw request takes as its type.
 */
class TournamentDetailsResponse : ApiBaseModel() {

    @SerializedName("title")
    var title: String = ""

    /**
     * Null when the key is absent, which the standing page treats as a plain standing table.
     */
    @SerializedName("name")
    var name: String? = null
}
