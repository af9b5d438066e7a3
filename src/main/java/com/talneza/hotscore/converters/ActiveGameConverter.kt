/*
 * Turns API event models into ActiveGameLayout.Info for game lists.
 * convertStageToActiveGameLayoutInfo runs every event of a stage through a private builder and
 * marks events whose id is in the favourites list. getInfoFromEvent builds the same structure from
 * a my-games event, always highlighted and favourite. In both paths, team name and image info
 * comes from ImageWithNameConverter and status text and state from ApiStatusHandler. Scores come
 * from the results map under SPORT_FINAL_RESULT_MAP_KEY.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.models.view.FavouriteIconInfo
import com.talneza.hotscore.network.models.ApiMyGameResponse
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.network.models.base.ApiEventItemBaseModel
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.GameLayout
import com.talneza.hotscore.network.models.ApiEventListItemModel

object ActiveGameConverter {

    /**
     * Competition and stage ids are read once from the stage and set on every item; an empty event
     * list gives an empty list. contains scans the favourites list once per event.
     */
    fun convertStageToActiveGameLayoutInfo(stage: ApiStageWithEvents, favouriteGames: List<Int> = emptyList()): MutableList<ActiveGameLayout.Info> {
        return stage.eventList.map {
            getMyGameListChildInfo(it, stage.season.tournamentId, stage.id, favouriteGames.contains(it.id))
        }.toMutableList()
    }

    private fun getMyGameListChildInfo(it: ApiEventListItemModel, competitionID: Int, stageId: Int, isFavourite: Boolean): ActiveGameLayout.Info {

        val gameId = it.id
        val firstTeamInfo = ImageWithNameConverter.getInfoFromParticipantDesc(it.apiEventParticipants.firstParticipant.participantDesc)
        val secondTeamInfo = ImageWithNameConverter.getInfoFromParticipantDesc(it.apiEventParticipants.secondParticipant.participantDesc)

        // Highlighting follows the event's canBeFavourite flag, while the filled state comes from
        // the favourites list passed in.
        val shouldBeHighlighted = it.canBeFavourite
        val favouriteIcon = FavouriteIconInfo(shouldBeHighlighted, isFavourite)


        val gameInfo = GameLayout.Info(
                gameId = gameId,
                team1 = firstTeamInfo,
                team2 = secondTeamInfo,
                favouriteIconInfo = favouriteIcon
        )

        val apiEvent: ApiEventItemBaseModel = it
        val finalDescription: String = ApiStatusHandler.getDescriptionFrom(apiEvent, it.elapsedTime)
        // A missing entry or null value gives "-", so a game with no result under key "72" shows
        // "-" for that team.
        val firstTeamScore: String = it.apiEventParticipants.firstParticipant.results[Constants.SPORT_FINAL_RESULT_MAP_KEY]?.value
                ?: Constants.NO_SCORE_GAME_DEFAULT_TEXT
        val secondTeamScore: String = it.apiEventParticipants.secondParticipant.results[Constants.SPORT_FINAL_RESULT_MAP_KEY]?.value
                ?: Constants.NO_SCORE_GAME_DEFAULT_TEXT
        val gameState = ApiStatusHandler.getActiveGameStateFrom(apiEvent)

        // Arguments are positional, so their order here decides which value lands in which Info
        // field.
        val info = ActiveGameLayout.Info(
                competitionID,
                stageId,
                gameInfo,
                finalDescription,
                firstTeamScore,
                secondTeamScore,
                gameState
        )
        return info

    }

    fun getInfoFromEvent(event: ApiMyGameResponse.ApiMyGameEventListItemModel): ActiveGameLayout.Info {
        // The competition id comes from the nested stage's season, while the stage id comes from
        // the event's own field.
        val competitionId = event.tournamentStage.season.tournamentId
        val stageId = event.tournamentStageId
        val gameId = event.id;
        val firstTeamInfo = ImageWithNameConverter.getInfoFromParticipantDesc(event.apiEventParticipants.firstParticipant.participantDesc)
        val secondTeamInfo = ImageWithNameConverter.getInfoFromParticipantDesc(event.apiEventParticipants.secondParticipant.participantDesc)
        // Every event from the my-games response is shown highlighted and filled, whatever its
        // canBeFavourite value.
        val favouriteIcon = FavouriteIconInfo(true, true)

        val gameInfo = GameLayout.Info(
                gameId = gameId,
                team1 = firstTeamInfo,
                team2 = secondTeamInfo,
                favouriteIconInfo = favouriteIcon
        )

        val eventStatusModel: ApiEventItemBaseModel = event

        val finalDescription: String = ApiStatusHandler.getDescriptionFrom(eventStatusModel, event.elapsedTime)
        val firstTeamScore: String = event.apiEventParticipants.firstParticipant.results[Constants.SPORT_FINAL_RESULT_MAP_KEY]?.value
                ?: Constants.NO_SCORE_GAME_DEFAULT_TEXT
        val secondTeamScore: String = event.apiEventParticipants.secondParticipant.results[Constants.SPORT_FINAL_RESULT_MAP_KEY]?.value
                ?: Constants.NO_SCORE_GAME_DEFAULT_TEXT
        val gameState = ApiStatusHandler.getActiveGameStateFrom(eventStatusModel)

        val info = ActiveGameLayout.Info(
                competitionId,
                stageId,
                gameInfo,
                finalDescription,
                firstTeamScore,
                secondTeamScore,
                gameState
        )
        return info
    }
}
