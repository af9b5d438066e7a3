/*
 * Detailed game model extending the event list entry with four availability flags, each false when
 * its key is missing.
 */
package com.talneza.hotscore.network.models

import com.google.gson.annotations.SerializedName

class ApiGameInnerModel: ApiEventListItemModel() {
    @SerializedName("hasLiveStreams")
    var hasLiveStreams: Boolean = false

    @SerializedName("hasNewses")
    var hasNewses: Boolean = false

    @SerializedName("hasPrediction")
    var hasPredictions: Boolean = false

    @SerializedName("hasVideos")
    var hasVideos: Boolean = false
}
