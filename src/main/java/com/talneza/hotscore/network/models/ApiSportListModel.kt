/*
 * Gson model of the sports catalogue: the list of sports plus default tournaments. Each default
 * tournament is linked to a sport by sportId, which is -1 if absent, and carries a country.
 */
package com.talneza.hotscore.network.models

import com.talneza.hotscore.network.models.base.ApiBaseModelWithId
import com.google.gson.annotations.SerializedName

class ApiSportListModel {

    @SerializedName("sports")
    var sportList: List<ApiSportModel> = listOf()

    @SerializedName("defaultTournaments")
    var defaultTournaments: List<ApiDefaultTournamentModel> = listOf()

    class ApiDefaultTournamentModel : ApiBaseModelWithId() {
        @SerializedName("title")
        var title = ""

        @SerializedName("sportId")
        var sportId = -1

        @SerializedName("country")
        var country = ApiCountryModel()
    }
}
