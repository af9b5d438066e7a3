/*
 * Loads news rows for the current game. The presenter gets its NetworkInteractor by injection when
 * it is built, asks it for news under the view's game id, and turns the reply into adapter rows
 * through MediaConverter.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.MediaConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentAdapter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBasePresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBaseView
import javax.inject.Inject

class NewsPresenter(
        view: MediaContentBaseView,
        myApp: MyApp
): MediaContentBasePresenter(view) {

    init { myApp.appComponent.inject(this) }

    /**
     * Injection in the init block sets this field; as a lateinit property with no initializer, it
     * is not reset afterwards.
     */
    @Inject lateinit var networkInteractor: NetworkInteractor

    /**
     * Failure and a null response both yield an empty list, so the caller cannot tell an error
     * apart from a game with no news.
     */
    override fun getDataList(callback: (List<MediaContentAdapter.ChildInfo>) -> Unit) {
        networkInteractor.getNewsForGameId(getGameId()) { newsResponse, error ->
            if(error != null || newsResponse == null) callback(emptyList())
            else callback(MediaConverter.convertNewsDataToMediaAdapterInfo(newsResponse))
        }
    }

    private fun getGameId(): String = view.getGameId()
}
