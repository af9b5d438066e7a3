/*
 * Turns standings network responses and stored favourite divisions into view data for the
 * standings screens: sticky-header sections for adapters, tab lists, draw bracket rows, top scorer
 * tables and team tables. The object holds no state, so each public function is a pure mapping
 * from its arguments to a new list. Private helpers build single rows or cells that the public
 * functions gather into sections. The tab ids "1", "2" and "3" from the team tab builders are the
 * same keys that the team table converter uses to pick its parameter group.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.R
import com.talneza.hotscore.constants.ConstResources
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.models.view.NameWithColor
import com.talneza.hotscore.network.ApiDrawResponse
import com.talneza.hotscore.network.models.ApiCompetitionStandingResponseModel
import com.talneza.hotscore.network.models.ApiStandingResponse
import com.talneza.hotscore.network.models.ApiTopScorersResponse
import com.talneza.hotscore.network.models.TournamentDetailsResponse
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.DrawListLayout
import com.talneza.hotscore.ui.custom.layout.DrawTeamComparisonLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataAdapter
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.talneza.hotscore.ui.fragments.standing.StandingMainAdapter
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter
import io.realm.RealmResults

object StandingConverter {
    //region Standing Main page
    fun convertApiStandingMainDataIntoStandingMainPage(
            standingData: List<ApiStandingResponse>,
            favDivisions: RealmResults<DbDivisionItem>,
            favGameHeaderName: String
    ): List<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>> {
        val data = mutableListOf<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>>()

        // Favourites are added first, and only when there are any, so their red-headed section
        // sits above the alphabetical sections; their rows get false as the third argument, while
        // API rows get true.
        if (!favDivisions.isEmpty()) {
            val favTeamList = favDivisions.map {
                StandingMainAdapter.Info(
                    it.id,
                    ImageWithNameConverter.getInfoFromDivisionItem(it),
                    false
                )
            }
            val favHeaderInfo = StandingMainAdapter.HeaderInfo(
                favGameHeaderName,
                R.color._ee3944
            )
            data.add(StickyHeaderBaseAdapter.ItemInfo(favHeaderInfo, favTeamList.toMutableList()))
        }
        // groupBy keeps the order in which keys first appear, so sorting by title first makes the
        // letter sections come out in order; for example "Arsenal", "Aston", "Bolton" give section
        // "A" with two rows, then "B" with one.
        val infoLists = standingData.sortedBy { it.title }.map {
            StandingMainAdapter.Info(
                it.id,
                ImageWithNameConverter.getInfoFromStandingResponse(it),
                true
            )
        }

        // The key is the first character of the converted name, so it is case-sensitive ("a" and
        // "A" form separate sections), and every name must be non-empty for name[0] to succeed.
        val groupedTeams = infoLists.groupBy { it.data.name[0] }
        groupedTeams.forEach { (key, list) ->
            val headerInfo = StandingMainAdapter.HeaderInfo(key.toString())
            val listInfo = StickyHeaderBaseAdapter.ItemInfo(headerInfo, list.toMutableList())
            data.add(listInfo)
        }

        return data
    }
    //endregion

    //region Divisions page
    fun convertApiDataForStandingInnerPage(item: ApiStandingResponse): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>> {
        // Builds one section whose header is the standing item itself and whose rows are its
        // tournaments, each keeping the tournament id and title.
        val information = ImageWithNameConverter.getInfoFromStandingResponse(item)
        val linkList = item.tournamentList.map {
            StandingInnerAdapter.Info(it.id, it.title)
        }
        val data = StickyHeaderBaseAdapter.ItemInfo(information, linkList.toMutableList())
        return listOf(data)
    }
    //endregion

    //region Draw
    fun convertApiCompetitionStandingIntoStandingInnerTopTabViewData(drawData: ApiDrawResponse): List<TabLayoutForTabFragments.Info> {
        // Each round type becomes a tab, with its value as the id and its name as the label; the
        // Top Scorers tab is appended last.
        val topTabs = drawData.roundTypes.map {
            TabLayoutForTabFragments.Info(it.value, it.name)
        }.toMutableList()
        topTabs.add(getTopScorerFragmentInfo())
        return topTabs.toList()
    }

    fun convertDrawDataIntDrawAdapterInfo(
            eventMap: List<ApiDrawResponse.DrawEventModel>,
            onlyOneGame: Boolean
    ): List<DrawDataAdapter.ChildInfo> {
        // Events are ordered by drawOrder before pairing, so adjacent entries in the bracket are
        // consecutive draw positions.
        val data = eventMap.sortedBy { it.drawOrder }.map {
            getDrawTeamInfoFromDrawParticipantIndex(it)
        }
        // Steps through the list in pairs, using the even index as the row id; with 5 events the
        // rows are (0,1), (2,3) and (4,null), with ids 0, 2 and 4.
        return (0 until data.size step 2).map {
            DrawDataAdapter.ChildInfo(
                it,
                DrawListLayout.Info(
                    data[it],
                    data.getOrNull(it + 1),
                    false,
                    onlyOneGame
                )
            )
        }
    }

    private fun getDrawTeamInfoFromDrawParticipantIndex(drawEvent: ApiDrawResponse.DrawEventModel): DrawTeamComparisonLayout.Info {
        // getOrNull lets an event with fewer than two participants pass null to the participant
        // converter instead of throwing.
        val left = drawEvent.drawParticipants.getOrNull(0)
        val right = drawEvent.drawParticipants.getOrNull(1)

        // Each result entry becomes one left/right score pair, and a missing side becomes "".
        val drawResult = drawEvent.eventResults.map {
            DrawTeamComparisonLayout.TeamResultComparison(
                if (it.indices.contains(0)) it[0] else "",
                    if (it.indices.contains(1)) it[1] else ""
            )
        }

        return DrawTeamComparisonLayout.Info(
            ImageWithNameConverter.getInfoFromDrawParticipants(left),
            ImageWithNameConverter.getInfoFromDrawParticipants(right),
            false,
            drawResult
        )
    }

    //region Top Scorer
    fun convertApiTopScorersIntoTopScorerData(topScorersResponse: ApiTopScorersResponse): List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>> {
        // Column header row for the top scorer section, shown on the divider background.
        val headerData = StandingDataAdapter.Info(
                NameWithColor("#"),
                image = null,
                name = "PLAYER",
                firstField = null,
                secondField = "G",
                thirdField = "A",
                background = R.color.list_item_divider
        )

        // With no standing type there are no parameter ids to read, so the section is omitted
        // entirely.
        if (topScorersResponse.standings.standingType == null) return emptyList()

        // At least two param types are needed; the second one fills the "G" column and the first
        // one fills the "A" column, as the argument order below shows.
        val firstParamId = topScorersResponse.standings.standingType!!.paramTypes[0].id.toString()
        val secondParamId = topScorersResponse.standings.standingType!!.paramTypes[1].id.toString()

        val listData = topScorersResponse.standings.participants.map {

            StandingDataAdapter.Info(
                    NameWithColor(it.rank.toString()),
                    it.participant.country.logoString,
                    getTopScorerTitleFor(it.participant),
                    null,
                    getValueFromMapOrDefault(it.params, secondParamId, "0"),
                    getValueFromMapOrDefault(it.params, firstParamId, "0")
            )
        }.toMutableList()

        // Recomputes displayed ranks in the order the list already has: goals 10, 10, 8 give ranks
        // 1, 1, 3. Every secondField must parse as an Int, and the "0" default guarantees this
        // when a value is missing.
        var prevValue = -1
        var prevIndex = -1

        // Players with the same value share the rank of the first of them
        listData.forEachIndexed { index, info ->
            if (prevValue != info.secondField.toInt()) {
                prevValue = info.secondField.toInt()
                prevIndex = index + 1
            }
            info.enum.name = prevIndex.toString()
        }

        // A response with no participants yields no section, so a header never appears above an
        // empty list.
        return if (listData.isEmpty()) emptyList() else StickyHeaderBaseAdapter.ItemInfo(headerData, listData.toMutableList()).let { listOf(it) }
    }

    private fun getTopScorerTitleFor(participant: ApiTopScorersResponse.TopScorerParticipantDesc): String {
        var title = participant.title
        // Only the first active team is used, and it is appended without a space, e.g.
        // "Name(ABC)".
        if (participant.activeTeam.isNotEmpty()) {
            title += "(${participant.activeTeam[0].shortTitle})"
        }
        return title
    }

    private fun getValueFromMapOrDefault(
            map: Map<String, ApiCompetitionStandingResponseModel.StandingParamValues>,
            key: String,
            default: String
    ): String {
        // Returns the stored value only when the key exists and its value is non-null; otherwise
        // it returns the default.
        if (map.containsKey(key)) {
            map[key]?.value?.let { return it }
        }
        return default
    }
    //endregion
    //endregion

    //region Team
    // Standing Inner Page
    fun convertApiCompetitionStandingIntoCompetitionInnerStandingFragmentData(standingData: List<ApiCompetitionStandingResponseModel>): List<TabLayoutForTabFragments.Info> {
        // The input is ignored and the three tabs are fixed; their ids "2" and "3" select the home
        // and away parameter groups in the table converter.
        return listOf(
                TabLayoutForTabFragments.Info("1", "Overall"),
                TabLayoutForTabFragments.Info("2", "Home"),
                TabLayoutForTabFragments.Info("3", "Away")
        )
    }

    fun convertApiCompetitionStandingIntoStandingInnerTopTabViewData(standingData: List<ApiCompetitionStandingResponseModel>): List<TabLayoutForTabFragments.Info> {
        // "Standings" uses id "1", which falls to the overall parameter group in the table
        // converter.
        return listOf(
                TabLayoutForTabFragments.Info("1", "Standings"),
                getTopScorerFragmentInfo()
        )
    }

    fun convertApiCompetitionStandingIntoStandingIntoCompetitionInnerData(
            key: String,
            curCompetitionStandingData: List<ApiCompetitionStandingResponseModel>
    ): List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>> {
        // Parameter definitions are read from the first group only and applied to every group, so
        // the list must not be empty.
        val type = curCompetitionStandingData[0].standing.standingType.paramDict
        val itemList =
                when (key) {
                    "2" -> type.secondParams
                    "3" -> type.thirdParams
                    else -> type.firstParams
                }

        // When no parameter matches, ?.id is null and toString() turns it into the string "null",
        // so lookups with that key normally find nothing and the cell shows "".
        val mpId = itemList
                .firstOrNull {
                    it.abbr == "MP"
                }
                ?.id.toString()
        val gfId = itemList
                .firstOrNull {
                    it.abbr == "GF"
                }
                ?.id.toString()
        val gaId = itemList
                .firstOrNull {
                    it.abbr == "GA"
                }
                ?.id.toString()
        // lastOrNull is used for points, so if several parameters are abbreviated "Pts", the last
        // one wins.
        val ptsId = itemList
                .lastOrNull {
                    it.abbr == "Pts"
                }
                ?.id.toString()

        val data = mutableListOf<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>>()
        curCompetitionStandingData.forEach { standings ->
            val itemData = standings.standing.participants.map {
                StandingDataAdapter.Info(
                        NameWithColor(it.rank.toString(), ConstResources.getColorFromClass(it.color)),
                        it.participant.logoString,
                        it.participant.title,
                        it.params[mpId]?.value ?: "",
                        "${it.params[gfId]?.value ?: ""}:${it.params[gaId]?.value ?: ""}".takeIf { goals -> goals != ":" } ?: "",
                        it.params[ptsId]?.value ?: ""
                )
            }

            data.add(
                StickyHeaderBaseAdapter.ItemInfo(
                    if (curCompetitionStandingData.size > 1) {
                        getStandingListHeaderInfoForName(standings.title)
                    } else {
                        getStandingListHeaderInfoForName(null)
                    },
                    itemData.sortedBy { it.enum.name.toInt() }.toMutableList()
                )
            )
        }

        return data
    }

    /**
     * Header row for team tables; headerName carries the group title or null.
     */
    fun getStandingListHeaderInfoForName(name: String?): StandingDataAdapter.Info {
        return StandingDataAdapter.Info(
                NameWithColor("#"),
                image = null,
                name = "TEAM",
                firstField = "MP",
                secondField = "G",
                thirdField = "PTS",
                background = R.color.list_item_divider,
                headerName = name
        )
    }
    //endregion


    //region Tournament Detail
    fun getItemType(item: TournamentDetailsResponse) = item.name

    /**
     * A null details list still yields the header section, with no rows; every row carries the
     * same tournamentId, and the item name serves as its type.
     */
    fun convertTournamentDetailsIntoStandingInnerAdapterItem(tournamentId: Int, curData: List<TournamentDetailsResponse>?): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>> {
        val headerData = ImageWithNameConverter.getTournamentDetailHeaderData()
        return listOf(
            StickyHeaderBaseAdapter.ItemInfo(
                headerData,
                curData?.map {
                    StandingInnerAdapter.Info(tournamentId, it.title, getItemType(it))
                }?.toMutableList() ?: mutableListOf()
            )
        )
    }
    //endregion

    private fun getTopScorerFragmentInfo() = TabLayoutForTabFragments.Info("3", "Top Scorers")
}
