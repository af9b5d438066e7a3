/*
 * Loads the video list for the current game and hands it to the shared media-content base
 * presenter in adapter form. The game id comes from the view, and any error or missing list
 * becomes an empty list rather than an error shown to the user.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.MediaConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentAdapter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBasePresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBaseView

import javax.inject.Inject

class VideoPresenter(view: MediaContentBaseView, myApp: MyApp) : MediaContentBasePresenter(view){

    @Inject
    lateinit var networkInteractor: NetworkInteractor

    init {
        // Injection runs in init, so networkInteractor is set before getDataList can use it.
        myApp.appComponent.inject(this)
    }

    override fun getDataList(callback: (List<MediaContentAdapter.ChildInfo>) -> Unit) {
        networkInteractor.getVideosForGameId(getGameId()){ list, error ->
            if (error == null && list != null) {
                val mapped = MediaConverter.convertVideoApiDataIntoAdapter(list)
                callback(mapped)
            } else {
                callback(emptyList())
            }
        }
    }

    private fun getGameId(): String = view.getGameId()
}
