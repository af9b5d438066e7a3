/*
 * Gson model of a season with a title and the id of its tournament, which stays -1 when the key is
 * absent.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiSeasonModel : ApiBaseModelWithId() {

    @SerializedName("tournamentId")
    var tournamentId = -1

    @SerializedName("title")
    var title: String = ""
}
