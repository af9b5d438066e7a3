/*
 * Gson model of a standings entry: an id-and-logo base with a title and the tournaments it lists,
 * each holding only an id and a title.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.talneza.hotscore.network.models.base.ApiBaseModelWithIdAndLogo
import com.google.gson.annotations.SerializedName

class ApiStandingResponse : ApiBaseModelWithIdAndLogo() {

    @SerializedName("tournaments")
    var tournamentList: List<StandingTournaments> = emptyList()

    @SerializedName("title")
    var title: String = ""

    class StandingTournaments : ApiBaseModelWithId() {
        @SerializedName("title")
        var title: String = ""
    }
}
