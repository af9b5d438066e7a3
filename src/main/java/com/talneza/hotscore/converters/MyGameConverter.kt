/*
 * Flattens favourite games, grouped by sport and then by tournament stage, into sticky-header list
 * items with one item per stage. Each item's header comes from the stage and its children from the
 * stage's events. Whenever the sport differs from the previous sport, a sport title row is
 * appended to the item added just before. That row therefore sits directly above the new sport's
 * first stage.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiMyGameResponse
import com.talneza.hotscore.network.models.ApiMyGameResponse.ApiMyGameEventListItemModel
import com.talneza.hotscore.network.models.ApiMyGameResponse.ApiMyGameTournamentStageWithEvents
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName

object MyGameConverter {
    fun convertFavouriteDataIntoListItems(favouriteGameList: List<ApiMyGameResponse>): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>> {

        // The early return is needed because the first element seeds lastSportId below.
        if(favouriteGameList.isEmpty())
            return emptyList()

        val toReturn = mutableListOf<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>()

        // Seeding with the first sport means the first sport never gets a title row.
        var lastSportId = favouriteGameList[0].sport.id

        favouriteGameList.forEach { sport ->
            val sportId = sport.sport.id
            sport.tournamentStages.map { stage ->
                val headerInfo = ImageWithNameConverter.getInfoFromStage(stage)
                val childs = stage.eventList.map {
                    getMyGameListChildInfo(it, sport.sport.title)
                }
                // The children are copied into a mutable list so a later sport title row can be
                // appended to this item.
                val tempList = mutableListOf<MyGameListAdapter.ChildInfo>().apply {
                    addAll(childs)
                }

                // When the sport changes, append a sport header row to the previous item
                if(sportId != lastSportId){
                    lastSportId = sportId
                    val toAdd = MyGameListAdapter.ChildInfo(true, sport.sport.title, null)
                    // For sport A with stages s1 and s2, then sport B with s3, s2's list ends with
                    // a B title row, followed by the s3 item. If no item exists yet, for example
                    // when the first sport had no stages, lastOrNull is null and the row is
                    // dropped.
                    toReturn.lastOrNull()?.infoList?.add(toAdd)
                }

               toReturn.add(
                   StickyHeaderBaseAdapter.ItemInfo(
                       headerInfo,  tempList))

            }
        }


        return toReturn
    }

    /**
     * Builds an event row: the flag false marks it as a game rather than a title row, and
     * ActiveGameConverter supplies the event info.
     */
    private fun getMyGameListChildInfo(
        eventModel: ApiMyGameEventListItemModel,
        sportName: String
    ) = MyGameListAdapter.ChildInfo(
        false, sportName, ActiveGameConverter.getInfoFromEvent(event =  eventModel))


    /**
     * Builds one stage's event rows with no sport title rows, using the stage's own sport title.
     */
    fun convertMyGameTournamentStageIntoMyGameItem(stage: ApiMyGameTournamentStageWithEvents): List<MyGameListAdapter.ChildInfo> {
        return stage.eventList.map {
            getMyGameListChildInfo(it, stage.sport.title)
        }
    }

}
