/*
 * Builds the header of the single-game screen from one game model: stage title, formatted start
 * time, both team names, logos and scores, and a live status text.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.models.view.FavouriteIconInfo
import com.talneza.hotscore.network.models.ApiGameInnerModel
import com.talneza.hotscore.ui.custom.layout.GameInnerHeaderView

object GameHeaderConverter {
    fun convertApiStageModelForGameHeaderInfo(
        apiGameInnerModel: ApiGameInnerModel,
        resultKey: String
    ): GameInnerHeaderView.Info {
        val participants = apiGameInnerModel.apiEventParticipants

        // resultKey picks which score entry is shown for each side, and a missing entry shows "".
        // The favourite icon's second flag is always passed as false here.
        return GameInnerHeaderView.Info(
            apiGameInnerModel.id,
            apiGameInnerModel.tournamentStage.title,
            DateStringFormatter.convertServerDataIntoGameInnerHeaderDate(
                apiGameInnerModel.startDate
            ),
            FavouriteIconInfo(apiGameInnerModel.canBeFavourite, false),
            participants.firstParticipant.participantDesc.logoString,
            participants.secondParticipant.participantDesc.logoString,
            participants.firstParticipant.participantDesc.title,
            participants.secondParticipant.participantDesc.title,
            participants.firstParticipant.results[resultKey]?.value ?: "",
            participants.secondParticipant.results[resultKey]?.value ?: "",
            if (ApiStatusHandler.getIfStatusIsLive(apiGameInnerModel.statusModel)) {
                // The status text is filled only while the game is live, using the elapsed time;
                // otherwise it is empty.
                ApiStatusHandler.getDescriptionFrom(
                    apiGameInnerModel,
                    apiGameInnerModel.elapsedTime
                )
            } else {
                ""
            }
        )
    }

}
