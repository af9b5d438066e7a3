/*
 * Maps several API and database models to ImageWithName.Info, a title paired with an image string,
 * for header and list rows. Most functions copy two fields directly. The lineup and draw functions
 * accept null input and handle it differently from each other.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.network.ApiDrawResponse
import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.network.models.ApiLineupModel
import com.talneza.hotscore.network.models.ApiStandingResponse
import com.talneza.hotscore.network.models.base.ApiTournamentStageModel
import com.talneza.hotscore.ui.custom.layout.ImageWithName

object ImageWithNameConverter {

    fun getInfoFromParticipantDesc(participantDesc: ApiEventParticipants.EventParticipantDesc): ImageWithName.Info {
        return ImageWithName.Info(participantDesc.title, participantDesc.logoString)
    }

    /**
     * A null lineup or missing descriptor gives an empty title and an empty image; the image is
     * the country logo, not a team logo.
     */
    fun getInfoFromLineupParticipantDesc(lineup: ApiLineupModel.ApiLineupListModel?): ImageWithName.Info {
        return ImageWithName.Info(
            lineup?.participantDesc?.shortTitle ?: "",
            lineup?.participantDesc?.country?.logoString ?: ""
        )
    }

    /**
     * Returns null when the draw slot or its participant is missing, so callers must handle the
     * absent entry.
     */
    fun getInfoFromDrawParticipants(drawParticipant: ApiDrawResponse.DrawParticipant?) =
        if (drawParticipant?.participant != null) {
            ImageWithName.Info(
                drawParticipant.participant!!.title, drawParticipant.participant!!.logoString
            )
        } else {
            null
        }

    /**
     * The title joins country and stage, e.g. country "England" and stage "Premier League" give
     * "England: Premier League".
     */
    fun getInfoFromStage(stage: ApiTournamentStageModel): ImageWithName.Info {
        return ImageWithName.Info(
            "${stage.country.title}: ${stage.title}",
            stage.country.logoString
        )
    }

    fun getInfoFromStandingResponse(item: ApiStandingResponse): ImageWithName.Info {
        return ImageWithName.Info(
            item.title,
            item.logoString
        )
    }

    /**
     * Returns the same fixed title "name" with an empty image on every call.
     */
    fun getTournamentDetailHeaderData(): ImageWithName.Info {
        return ImageWithName.Info(
            "name", ""
        )
    }
    fun getInfoFromDivisionItem(it: DbDivisionItem): ImageWithName.Info {
        return ImageWithName.Info(
            it.cName,
            it.cImageUrl
        )

    }

}
