/*
 * Caches standings, competition standings, draws and tournament details fetched through the
 * network interactor, and turns them into adapter and tab data with StandingConverter. Each
 * asynchronous method starts the loader, stores the response in a private field and passes
 * converted data to the callback, then stops the loader. The synchronous getters only read those
 * fields, so they return content only after the matching fetch has answered.
 * getTopScorersForCompetition sends curCompetitionId, which is set by a competition standing load
 * or by a successful draw load.
 */
package com.talneza.hotscore.interactors.standing

import com.talneza.hotscore.converters.StandingConverter
import com.talneza.hotscore.interactors.data.InteractorProvider
import com.talneza.hotscore.network.ApiDrawResponse
import com.talneza.hotscore.network.models.ApiCompetitionStandingResponseModel
import com.talneza.hotscore.network.models.ApiStandingResponse
import com.talneza.hotscore.network.models.TournamentDetailsResponse
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataAdapter
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.talneza.hotscore.ui.fragments.standing.StandingMainAdapter
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter
import com.talneza.hotscore.ui.loader.Loader

class StandingInteractorImpl(
    private val interactorProvider: InteractorProvider
) : StandingInteractor {

    /**
     * The last standing main page list; getStandingInnerItemsFor searches it by id, and an error
     * or empty response resets it to an empty list.
     */
    private var currentData = listOf<ApiStandingResponse>()
    /**
     * Stays null until startGettingTournamentDetails answers; it then holds the raw result even
     * when the request reports an error.
     */
    private var curTournamentDetails: List<TournamentDetailsResponse>? = null
    /**
     * Until a standing or draw load sets it, this keeps its initial value.
     */
    private var curCompetitionId = ""
    /**
     * Read by getCompetitionInnerDataFor and getCompetitionInnerStandingDataIn, and replaced on
     * every competition standing response.
     */
    private var curCompetitionStandingData = listOf<ApiCompetitionStandingResponseModel>()
    /**
     * Starts as a default response, so draw lookups need no null checks before the first load.
     */
    private var curCompetitionDrawData = ApiDrawResponse()

    /**
     * Read again on each access, so a sport change in currentDataInfo applies to the next request
     * and to the division lookup.
     */
    private val currentSportId get() = interactorProvider.currentDataInfo.curSportId

    override fun getStandingMainData(
        favGameHeaderName: String,
        loader: Loader,
        callback: (List<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo, StandingMainAdapter.Info>>) -> Unit
    ) {
        // Both response branches end with stopLoading, so success and failure both release the
        // loader.
        loader.startLoading()
        interactorProvider.networkInteractor.startGettingStandingMainPage(
            currentSportId
        ) { result, error ->
            if (error == null && !result.isNullOrEmpty()) {
                // The raw list is kept before conversion so inner pages can be built later without
                // another request.
                currentData = result
                // Divisions stored for this sport are the filter passed to the converter together
                // with the favourite header name.
                val filter = interactorProvider.dbInteractor.getAllDivisionsFor(currentSportId)
                val data = StandingConverter
                    .convertApiStandingMainDataIntoStandingMainPage(result, filter, favGameHeaderName)
                callback(data)
            } else {
                currentData = listOf()
                callback(listOf())
                error?.printStackTrace()
            }
            loader.stopLoading()
        }
    }

    override fun getStandingInnerItemsFor(
        id: Int,
        callback: (List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>>) -> Unit
    ) {
        // Relies on the cache from getStandingMainData; an unknown id or an empty cache gives an
        // empty list, and the callback runs at once.
        val item = currentData.firstOrNull { it.id == id }
        if (item != null) {
            val data = StandingConverter.convertApiDataForStandingInnerPage(item)
            callback(data)
        } else
            callback(listOf())
    }

    /**
     * Builds its result from curCompetitionStandingData as it stands, so call it after
     * getCompetitionStandingDataForIn has answered.
     */
    override fun getCompetitionInnerDataFor(
        key: String
    ): List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>> =
        StandingConverter.convertApiCompetitionStandingIntoStandingIntoCompetitionInnerData(
            key,
            curCompetitionStandingData
        )

    override fun getCompetitionStandingDataForIn(
        competitionId: String,
        loader: Loader,
        callback: (List<TabLayoutForTabFragments.Info>) -> Unit
    ) {
        loader.startLoading()
        // Stored before the request, so the id changes even when the request fails.
        curCompetitionId = competitionId
        interactorProvider.networkInteractor.startGettingCompetitionStandingData(
            competitionId
        ) { data, error ->
            if (error == null && !data.isNullOrEmpty()) {
                curCompetitionStandingData = data
                val list =
                    StandingConverter.convertApiCompetitionStandingIntoStandingInnerTopTabViewData(data)
                callback(list)
            } else {
                curCompetitionStandingData = listOf()
                callback(listOf())
            }
            loader.stopLoading()
        }
    }

    override fun getCompetitionInnerStandingDataIn(
        callback: (List<TabLayoutForTabFragments.Info>) -> Unit
    ) {
        callback(
            StandingConverter.convertApiCompetitionStandingIntoCompetitionInnerStandingFragmentData(
                curCompetitionStandingData
            )
        )
    }

    override fun getTopScorersForCompetition(
        loader: Loader,
        callback: (List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info, StandingDataAdapter.Info>>) -> Unit
    ) {
        loader.startLoading()
        // A null result or an error gives an empty list.
        interactorProvider.networkInteractor.getDataForTopScorers(
            curCompetitionId,
        ) { restult, error ->
            if(error == null && restult !=null) {
                val result = StandingConverter.convertApiTopScorersIntoTopScorerData(restult)
                callback(result)
            } else
                callback(listOf())
            loader.stopLoading()
        }
    }

    override fun startGettingTournamentDetails(
        id: Int,
        loader: Loader,
        callback: (List<TournamentDetailsResponse>?, error: Throwable?) -> Unit
    ) {
        loader.startLoading()
        // The result, including null, is cached and forwarded with the error unchanged, leaving
        // failure handling to the caller.
        interactorProvider.networkInteractor.startGettingTournamentDetails(id) { result, error ->
            curTournamentDetails = result
            callback(result, error)
            loader.stopLoading()
        }
    }

    override fun getDrawDataForTab(
        drawTabName: String
    ): List<DrawDataAdapter.ChildInfo> {
        // The tab name must equal one of the roundTypes values; with no match the method returns
        // an empty list before any parsing.
        val roundTypeNumber = curCompetitionDrawData.roundTypes
            .firstOrNull { it.value == drawTabName } ?: return emptyList()
        // Only a parsed value of 1 marks a point game: a tab value "1" gives true and "2" gives
        // false.
        val isPointGame = Integer.parseInt(roundTypeNumber.value) == 1
        // Only the first draw list entry is read; without one there is nothing to show.
        val data = curCompetitionDrawData.drawList.firstOrNull()
            ?.drawEventMap?.get(drawTabName)
            ?: return emptyList()
        return StandingConverter.convertDrawDataIntDrawAdapterInfo(data, isPointGame)
    }

    override fun getCompetitionInnerDrawDataIn(
        competitionId: String,
        drawType: String,
        loader: Loader,
        callback: (List<TabLayoutForTabFragments.Info>) -> Unit
    ) {
        loader.startLoading()
        interactorProvider.networkInteractor.startGettingCompetitionDrawData(
            competitionId,
            drawType
        ) { data, error ->
            if (error == null && data != null) {
                // Id and draw data are replaced only on success, unlike the standing load, which
                // sets the id before asking.
                curCompetitionId = competitionId
                curCompetitionDrawData = data
                val list =
                    StandingConverter.convertApiCompetitionStandingIntoStandingInnerTopTabViewData(
                        data
                    )
                callback(list)
            } else {
                // After a failure the draw data is a fresh default, so getDrawDataForTab returns
                // an empty list for every tab.
                curCompetitionDrawData = ApiDrawResponse()
                callback(listOf())
            }
            loader.stopLoading()
        }
    }

    /**
     * The converter gets the cached details list, which is null before any details response, along
     * with tournamentId.
     */
    override fun getCurrentTournamentDetails(
        tournamentId: Int,
    ): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>>  =
        StandingConverter.convertTournamentDetailsIntoStandingInnerAdapterItem(
            tournamentId,
            curTournamentDetails,
        )
}
