/*
 * Declares the data source for several standings adapters. Results arrive already typed as
 * StickyHeaderBaseAdapter items, TabLayoutForTabFragments infos or DrawDataAdapter children. Seven
 * methods deliver results through callbacks, five of which also take a Loader, and three return
 * lists synchronously.
 */
package com.talneza.hotscore.interactors.standing

import com.talneza.hotscore.network.models.TournamentDetailsResponse
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataAdapter
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataAdapter
import com.talneza.hotscore.ui.fragments.standing.StandingMainAdapter
import com.talneza.hotscore.ui.fragments.standing_inner.base.StandingInnerAdapter
import com.talneza.hotscore.ui.loader.Loader

interface StandingInteractor
{

	fun getStandingMainData(favGameHeaderName: String,
	                        loader: Loader,
	                        callback: (List<StickyHeaderBaseAdapter.ItemInfo<StandingMainAdapter.HeaderInfo,
			                        StandingMainAdapter.Info>>) -> Unit)

	// Unlike the other methods that return tab infos, this one takes neither a competition id nor
	// a Loader.
	fun getCompetitionInnerStandingDataIn(callback: (List<TabLayoutForTabFragments.Info>) -> Unit)

	fun getCompetitionStandingDataForIn(competitionId: String,
	                                    loader: Loader,
	                                    callback: (List<TabLayoutForTabFragments.Info>) -> Unit)

	fun getCompetitionInnerDrawDataIn(competitionId: String,
	                                  drawType: String,
	                                  loader: Loader,
	                                  callback: (List<TabLayoutForTabFragments.Info>) -> Unit)

	// Headers and rows here both use StandingDataAdapter.Info, the same item type that
	// getCompetitionInnerDataFor returns directly.
	fun getTopScorersForCompetition(loader: Loader,
	                                      callback: (List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info,
			                                      StandingDataAdapter.Info>>) -> Unit)

	fun getCompetitionInnerDataFor(key: String): List<StickyHeaderBaseAdapter.ItemInfo<StandingDataAdapter.Info,
			StandingDataAdapter.Info>>

	fun getStandingInnerItemsFor(id: Int,
	                             callback: (List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>>) -> Unit)

	// The callback carries a nullable list and a nullable Throwable. The signature alone does not
	// rule out both being null or both being set, so handle each case.
	fun startGettingTournamentDetails(id: Int,
	                                  loader: Loader,
	                                  callback: (List<TournamentDetailsResponse>?, Throwable?) -> Unit)

	// Returns the same item type as the callback of getStandingInnerItemsFor, but synchronously
	// and keyed by tournamentId.
	fun getCurrentTournamentDetails(tournamentId: Int): List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, StandingInnerAdapter.Info>>
	fun getDrawDataForTab(drawTabName: String): List<DrawDataAdapter.ChildInfo>
}
