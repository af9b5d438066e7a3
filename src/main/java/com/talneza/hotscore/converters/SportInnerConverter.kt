/*
 * Turns the API models for one match into the lists of view info that the detail-page layouts and
 * sticky-header adapters show, and chooses which detail fragments the page holds. Several
 * converters return an empty list when the response or its key list is null. Otherwise they map
 * items in server order or in a sorted order. Private helpers build the score strings, the "-"
 * fallbacks and the per-role rows that the public converters use. The object keeps no state, so
 * its calls can run in any order.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.constants.ConstResources
import com.talneza.hotscore.models.view.H2HTabModel
import com.talneza.hotscore.network.models.ApiEventParticipants
import com.talneza.hotscore.network.models.ApiGameInnerModel
import com.talneza.hotscore.network.models.ApiH2HPanelModel
import com.talneza.hotscore.network.models.ApiH2HTabsModel
import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike
import com.talneza.hotscore.network.models.ApiLineupModel
import com.talneza.hotscore.network.models.ApiStatisticModel
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.EventDescriptionView
import com.talneza.hotscore.ui.custom.layout.H2HLayout
import com.talneza.hotscore.ui.custom.layout.LineupPlainListItem
import com.talneza.hotscore.ui.custom.layout.StatCompareLayout
import com.talneza.hotscore.ui.custom.layout.TripleVerticalTextLayout
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h.H2HFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner.H2HInnerFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup.FootballLineupFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.container.MediaContainerFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments.FootballStatsFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis.TennisLikeLikeSummeryFragment
import kotlin.math.max

object SportInnerConverter {
    /**
     * Pairs each statistic's first-team value and percent with the second team's, in the order the
     * server sent them, with no sorting or filtering.
     */
    fun convertStatisticsIntoStatCompareLayoutInfo(apiStatisticModel: ApiStatisticModel?): List<StatCompareLayout.Info> {
        if (apiStatisticModel == null || apiStatisticModel.statistics == null) {
            return listOf()
        }

        return apiStatisticModel.statistics.map {
            StatCompareLayout.Info(
                name = it.name,
                leftValue = it.params.firstTeam.value,
                rightValue = it.params.secondTeam.value,
                percentLeft = it.params.firstTeam.percent,
                percentRight = it.params.secondTeam.percent
            )
        }
    }

    /**
     * Builds one sticky section per period, in periodList order. Each header holds the period
     * title and that period's score, and its rows are the incidents tagged with the period's id,
     * sorted by their order field.
     */
    fun convertApiIncidentsIntoFootballItems(incidentsModel: ApiIncidentModelFootballLike?): List<StickyHeaderBaseAdapter.ItemInfo<FootballLikeSummeryFragment.MyAdapter.HeaderViewHolder.Info, EventDescriptionView.Info>> {
        if (incidentsModel == null) {
            return listOf()
        }

        val incidents = incidentsModel.incidents
        val resultList = incidentsModel.resultList
        val periodList = incidentsModel.periodList

        return periodList.map { period ->
            val headerTitle = period.title
            val headerTeamComparisonResult = getTeamComparisonResult(period.resultType.id, resultList)
            val headerInfo = FootballLikeSummeryFragment.MyAdapter.HeaderViewHolder.Info(headerTitle, headerTeamComparisonResult)

            // Incidents whose periodId matches no period are left out of every section. firstTeam
            // is true only for participantIndex 1, so any other index is drawn on the second side.
            val periodIncidents = incidents.filter { it.periodId == period.id }.sortedBy { it.order }.map {
                EventDescriptionView.Info(
                    timeText = "${it.elapsed}",
                    imageResId = ConstResources.getImageResIdFromIncident(it),
                    name = it.participant.title,
                    firstTeam = it.participantIndex == 1
                )
            }.toMutableList()

            return@map StickyHeaderBaseAdapter.ItemInfo(headerInfo, periodIncidents)
        }
    }

    /**
     * Rows come from the first participant's result keys only, so a key found only in the second
     * participant's map is not shown, while a key missing from the second map shows "-" on that
     * side.
     */
    fun convertApiTennisLikeIncidentsIntoViewModel(apiEventParticipants: ApiEventParticipants): List<TripleVerticalTextLayout.Info> {
        val firstParticipantResults = apiEventParticipants.firstParticipant.results
        val secondParticipantResults = apiEventParticipants.secondParticipant.results

        val infoList = firstParticipantResults.keys.map { key ->
            return@map TripleVerticalTextLayout.Info(
                name = "",
                first = getResultValueFromMapWithKey(key, firstParticipantResults),
                second = getResultValueFromMapWithKey(key, secondParticipantResults)
            )
        }

        // The inclusive range 0..infoList.size gives one more index than there are result rows.
        // With three keys, indices 0 to 3 give four items: index 0 takes this title row and index
        // i takes infoList[i - 1].
        val titleItem = TripleVerticalTextLayout.Info(
            name = "",
            first = apiEventParticipants.firstParticipant.participantDesc.title,
            second = apiEventParticipants.secondParticipant.participantDesc.title
        )

        // The participant names come first, followed by one row per result key
        return (0 .. infoList.size).map { index ->
            if (index == 0) {
                titleItem
            } else {
                infoList[index-1]
            }
        }
    }

    /**
     * Returns the stored value for key, or "-" when the key is absent or its value is null.
     */
    private fun getResultValueFromMapWithKey(key: String, map: Map<String, ApiEventParticipants.EventParticipantResultItem>): String {
        map[key]?.value?.let {
            return it
        }

        return "-"
    }

    /**
     * Takes the first result of the given type for participant 1 and for participant 2 and joins
     * them, e.g. 2 and 1 give "2 - 1". A side with no matching result is left blank, giving "2 -
     * ".
     */
    private fun getTeamComparisonResult(resultId: Int, resultList: List<ApiIncidentModelFootballLike.ApiIncidentModelResults>): String {
        val team1Score =  resultList.firstOrNull { it.resultType == resultId && it.participantIndex == 1 }?.value ?: ""
        val team2Score =  resultList.firstOrNull { it.resultType == resultId && it.participantIndex == 2 }?.value ?: ""
        return "$team1Score - $team2Score"
    }

    /**
     * Keeps each tab's name and title in server order.
     */
    fun convertApiH2HTabsIntoView(h2hTabResponse: ApiH2HTabsModel): List<H2HTabModel> {
        return h2hTabResponse.tabList.map { H2HTabModel(it.name, it.title) }
    }

    /**
     * Makes each head-to-head panel a section titled by the panel, with one row per past event in
     * dataList order. Each row carries a short formatted date, both participant titles, the final
     * score and a result code from getResultFromEvent.
     */
    fun convertApiH2HPanelsIntoH2HStickyInfo(h2hTabItemResponse: ApiH2HPanelModel?): List<StickyHeaderBaseAdapter.ItemInfo<String, H2HInnerFragment.Info>> {
        if (h2hTabItemResponse?.panelList == null) {
            return listOf()
        }

        // The early return has already handled a null response or a null panelList before these
        // assertions run.
        return h2hTabItemResponse!!.panelList!!.map { panel ->
            val headerTitle = panel.title
            val headerItems = panel.dataList.map {
                val h2hLayoutInfo = H2HLayout.Info(
                    id = it.id,
                    date = DateStringFormatter.convertServerDateIntoH2hShortDate(it.startDate),
                    leftName = it.eventParticipants.firstParticipant.participantDesc.title,
                    rightName = it.eventParticipants.secondParticipant.participantDesc.title,
                    score = getScoreText(it.eventParticipants),
                    result = getResultFromEvent(it),
                    highLight = it.highlight
                )

                H2HInnerFragment.Info(h2hLayoutInfo)
            }.toMutableList()

            return@map StickyHeaderBaseAdapter.ItemInfo(headerTitle, headerItems)
        }
    }

    // 0 and -1 are passed through; otherwise 1 when the highlighted side won, 2 when it did not
    private fun getResultFromEvent(it: ApiH2HPanelModel.ApiH2HPanelDataModel): Int {
        // For example, with winnerId 5, highlight 5 gives 1 and highlight 7 gives 2, while
        // winnerId 0 returns 0 whatever the highlight is.
        return when {
            it.winnerId == 0 || it.winnerId == -1 -> it.winnerId
            it.winnerId == it.highlight -> 1
            else -> 2
        }
    }

    /**
     * Joins the two final results with a colon, first participant first, e.g. 2 and 1 give "2:1".
     */
    private fun getScoreText(eventParticipants: ApiEventParticipants): String {
        return "${eventParticipants.firstParticipant.finalResult}:${eventParticipants.secondParticipant.finalResult}"
    }

    /**
     * Sorts the roles by their order field and makes one section per role, headed by the role
     * title, whose rows pair the home and away players holding that role.
     */
    fun convertApiLineupItemIntoViewLineupLineup(apiLineupModel: ApiLineupModel?): List<StickyHeaderBaseAdapter.ItemInfo<String, LineupPlainListItem.Info>> {
        if (apiLineupModel == null || apiLineupModel.roleList == null) {
            return listOf()
        }

        return apiLineupModel.roleList!!.sortedBy { it.order }.map {
            StickyHeaderBaseAdapter.ItemInfo(
                header = it.title,
                infoList = getLineUpPlainItemModelsFrom(it.id, apiLineupModel)
            )
        }
    }

    /**
     * Pairs the home and away players of one role by their position in each lineup list. The row
     * count is the longer side's size, so with 11 home and 10 away players the eleventh row passes
     * null as its right side to ImageWithNameConverter.
     */
    private fun getLineUpPlainItemModelsFrom(roleId: Int, lineupModel: ApiLineupModel): MutableList<LineupPlainListItem.Info> {
        val homeParticipants = lineupModel.lineup.eventParticipants.first.lineupList.filter { it.roleId == roleId }
        val awayParticipants = lineupModel.lineup.eventParticipants.second.lineupList.filter { it.roleId == roleId }

        val itemCount = max(homeParticipants.size, awayParticipants.size)

        return (0 until itemCount).map { index ->
            LineupPlainListItem.Info(
                leftInfo = ImageWithNameConverter.getInfoFromLineupParticipantDesc(homeParticipants.getOrNull(index)),
                rightInfo = ImageWithNameConverter.getInfoFromLineupParticipantDesc(awayParticipants.getOrNull(index))
            )
        }.toMutableList()
    }

    /**
     * Builds the detail tabs in a fixed order: summary, then statistics and lineup when their
     * properties are set, then head-to-head, then media. Summary and head-to-head are always
     * added, so the list holds two to five fragments.
     */
    fun convertGameInnerModelIntoFrList(gameInnerModel: ApiGameInnerModel, isLikeTennis: Boolean): List<InnerBaseFragment> {
        val matchId = gameInnerModel.id
        val properties = gameInnerModel.properties

        val hasLineUps = checkIfHasPropertyAndContainsOne("hasLineups", properties)
        val hasStats = checkIfHasPropertyAndContainsOne("hasStatistics", properties)

        val innerFragmentList = mutableListOf<InnerBaseFragment>()
        // Tennis-like sports get a summary built from the participants already in the model, while
        // other sports pass only the match id.
        if (isLikeTennis) {
            innerFragmentList.add(
                TennisLikeLikeSummeryFragment.getInstance(gameInnerModel.apiEventParticipants)
            )
        } else {
            innerFragmentList.add(FootballLikeSummeryFragment.getInstance(matchId))
        }

        if (hasStats) {
            innerFragmentList.add(FootballStatsFragment.getInstance(matchId))
        }

        if (hasLineUps) {
            innerFragmentList.add(FootballLineupFragment.getInstance(matchId))
        }

        innerFragmentList.add(H2HFragment.getInstance(matchId))

        // One media fragment is added when any of the three flags is set, and it receives all
        // three flags.
        val hasMedia = gameInnerModel.hasNewses || gameInnerModel.hasVideos || gameInnerModel.hasPredictions
        if (hasMedia) {
            innerFragmentList.add(MediaContainerFragment.getInstance(matchId, MediaContainerFragment.Info(gameInnerModel.hasNewses,
                gameInnerModel.hasVideos, gameInnerModel.hasPredictions
            )))
        }

        return innerFragmentList
    }

    /**
     * True only when the property exists and its value is exactly "yes". The comparison is
     * case-sensitive, so "Yes" or "1" gives false.
     */
    private fun checkIfHasPropertyAndContainsOne(propertyName: String, map: Map<String, String>): Boolean {
        return map.containsKey(propertyName) && map[propertyName].equals("yes", false)
    }
}
