/*
 * Builds the video tab of a game's media page. A factory stores the game id in the arguments, and
 * getPresenter gives the base fragment a VideoPresenter to load the videos.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBaseView
import com.velvelix.baselibrary.extentions.getApplication

class VideoFragment : MediaContentBaseFragment() {

    companion object {
        /**
         * The game id goes into the arguments bundle, so it stays with the fragment if the system
         * recreates it.
         */
        fun getInstance(gameId: Int): VideoFragment {
            val fr = VideoFragment()
            fr.arguments = InnerBaseFragment.getBundleForGameId(gameId)
            return fr
        }
    }

    /**
     * Each call builds a new presenter, and the application object must be a MyApp or the cast
     * throws.
     */
    override fun getPresenter(): VideoPresenter {
        return VideoPresenter(this, getApplication() as MyApp)
    }
}
