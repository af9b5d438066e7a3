/*
 * Maps stages to DivisionListItem.Info rows that carry live and total game counts. It gives either
 * one row per stage or a single aggregate "ALL GAMES" row, with the live check done by
 * ApiStatusHandler.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.network.models.ApiEventListItemModel
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.fragments.division_innner.DivisionInnerFragment

object DivisionListConverter {
    fun convertStageWithEventsIntoDivision(it: ApiStageWithEvents): DivisionListItem.Info {
        return DivisionListItem.Info(
            it.id,
            it.season.tournamentId,
            "${it.country.title}:",
            it.title,
            it.country.logoString,
            getLiveGamesFromStage(it.eventList),
            it.eventList.size
        )
    }

    fun convertApiStagesIntoDivisionItemModel(
        stageList: List<ApiStageWithEvents>?
    ): DivisionListItem.Info {
        // Counts every event across all stages; a null list leaves both the total and the live
        // count at zero.
        var allGames = 0
        stageList?.forEach { model ->
            model.eventList.forEach { _ ->
                allGames++
            }
        }
        return DivisionListItem.Info(
            Constants.ALL_DIVISION_ALL_SUBSCRIPTION_STAGE_ID,
            DivisionInnerFragment.ALL_DIVISION_ID,
            "ALL GAMES",
            "",
            "",
            stageList?.map { getLiveGamesFromStage(it.eventList) }?.sum() ?: 0,
            allGames
        )
    }

    /**
     * Each event adds 1 when live and 0 otherwise, so three events with one live game give 1.
     */
    private fun getLiveGamesFromStage(it: List<ApiEventListItemModel>) =
        it.map { model -> if (ApiStatusHandler.getIfStatusIsLive(model.statusModel)) 1 else 0 }.sum()
}
