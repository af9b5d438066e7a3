/*
 * Loads one game's incident list over the network, turns it into header and child sections for a
 * sticky list view, and then keeps it current from socket incident pushes. A successful load
 * stores the model, draws it, and only then subscribes to the game's incident stream; onDestroy
 * unsubscribes. Each pushed incident is merged into the stored incident with the same id, or
 * appended if none matches, and the whole list is converted and pushed to the view again. Any
 * failure, or a result whose sections all have empty info lists, shows the empty layout instead.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.sockets.SocketInteractor
import com.talneza.hotscore.interactors.sockets.event_observer.IncidentSubject
import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike
import com.talneza.hotscore.network.throwables.ServerNoDataError
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.EventDescriptionView
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentPresenter
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFragment.MyAdapter.HeaderViewHolder.Info
import com.talneza.hotscore.ui.loader.Loader
import javax.inject.Inject

class FootballLikeSummeryFrPresenter(view: BaseStickyListFragmentView<Info, EventDescriptionView.Info>, myApp: MyApp) :
    BaseStickyListFragmentPresenter<Info, EventDescriptionView.Info>(view), Observer<IncidentSubject.IncidentModel> {
    /**
     * Holds the last loaded model, which socket updates change in place; it is null until the
     * first successful load, and updates are ignored while it is null.
     */
    private var incidentModel: ApiIncidentModelFootballLike? = null
    @Inject
    lateinit var networkInteractor: NetworkInteractor
    @Inject
    lateinit var loader: Loader
    @Inject
    lateinit var socketInteractor: SocketInteractor

    init {
        // Field injection has to run here, before onRenderView touches the interactors or the
        // loader.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
        val gameId = getGameId()
        loader.startLoading()
        // The callback handles either outcome, and the loader is stopped after both the error
        // branch and the success branch.
        networkInteractor.startGettingIncidentsForFootballLike(gameId) { model, throwable ->
            throwable?.run { onError(throwable) } ?: run {
                this.incidentModel = model
                onSuccessfullyGotData()
            }
            loader.stopLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        socketInteractor.unSubscribeIncidents(getGameId(), this)
    }

    private fun onSuccessfullyGotData() {
        applyDataToView()
        // Subscribing only after the first draw means a pushed incident finds a stored model to
        // merge into.
        socketInteractor.subscribeIncidents(getGameId(), this)
    }

    private fun applyDataToView() {
        try {
            // If the conversion throws, the catch below shows it as empty content.
            val items = SportInnerConverter.convertApiIncidentsIntoFootballItems(this.incidentModel)
            // true while every section has no entries
            var containDetails = true
            // The loop stops at the first section that has entries; with sections holding 0, 0 and
            // 3 entries, the flag turns false at the third and the list is pushed.
            for (item in items) {
                if (item.infoList.isNotEmpty()) {
                    containDetails = false
                    break
                }
            }
            if (containDetails) {
                onError(ServerNoDataError())
            } else {
                pushItemsIntoView(items)
            }
        } catch (throwable: Throwable) {
            onError(throwable)
        }
    }

    fun getGameId(): String {
        // A missing bundle or key gives "", and that value still reaches the network and socket
        // calls.
        return view.getPassedData()?.getString("my_game_id") ?: ""
    }

    private fun pushItemsIntoView(items: List<StickyHeaderBaseAdapter.ItemInfo<Info, EventDescriptionView.Info>>) {
        view.hideEmptyLayout()
        view.loadContent(items)
    }

    private fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        view.showEmptyLayout(R.string.empty_content)
    }

    override fun onNext(next: IncidentSubject.IncidentModel) {
        // Socket messages arrive off the UI thread, which reads the incident list.
        view.tryRunOnUIThread { onIncidentUpdate(next.incident) }
    }

    private fun onIncidentUpdate(incident: ApiIncidentModelFootballLike.ApiIncidentModelIncidents) {
        // Matching is by id. A failed deepMerge is only logged, and the list is still drawn again
        // from the stored model.
        if (incidentModel != null) {
            val incidentToUpdate = incidentModel?.incidents?.firstOrNull { it.id == incident.id }
            if (incidentToUpdate != null) {
                try {
                    incidentToUpdate.deepMerge(incident)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            } else {
                incidentModel?.incidents?.add(incident)
            }
            view.tryRunOnUIThread {
                // Every update redraws by converting the full model again, not by changing a
                // single row.
                applyDataToView()
            }
        }
    }
}
