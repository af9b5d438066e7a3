/*
 * Builds the sticky-header lists for the all-divisions screen and for a division's inner screen.
 * The first function splits stages into a favourites section and a competitions section, with each
 * row made by DivisionListConverter. The second puts each stage's games under a header made by
 * ImageWithNameConverter, with rows from ActiveGameConverter.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.network.models.ApiStageWithEvents
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionAdapter
import io.realm.RealmResults

object DivisionConverter {

    fun convertApiStagesIntoDivisionFragmentModel(
        stageList: List<ApiStageWithEvents>?,
        favStages: RealmResults<DbDivisionItem>
    ): List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>> {
        val favouritesList: MutableList<DivisionListItem.Info> = mutableListOf()
        val competitionsList: MutableList<DivisionListItem.Info> = mutableListOf()
        // A null stage list still yields both sections, each empty. A stage counts as a favourite
        // when any stored division's id equals its tournament id, and each section keeps the input
        // order.
        stageList?.forEach { model ->
            val newItem=DivisionListConverter.convertStageWithEventsIntoDivision(model)
            if (favStages.any { it.id == newItem.tournamentId }) {
                favouritesList.add(newItem)
            } else {
                competitionsList.add(newItem)
            }
        }
        return listOf(
            StickyHeaderBaseAdapter.ItemInfo(
                Constants.ALL_DIVISION_FAVOURITES, favouritesList
            ),
            StickyHeaderBaseAdapter.ItemInfo(
                Constants.ALL_DIVISION_COMPETITIONS, competitionsList
            )
        )
    }

    fun convertApiStageModelForDivisionInnerFragment(
        stageWithEvents: List<ApiStageWithEvents>,
        favouriteGames: List<Int>
    ): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>> =
        stageWithEvents.sortedBy { it.country.title }.map { stage ->
            StickyHeaderBaseAdapter.ItemInfo(
                ImageWithNameConverter.getInfoFromStage(stage), ActiveGameConverter.convertStageToActiveGameLayoutInfo(stage, favouriteGames)
            )
        }
}
