package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentBaseFragment
import com.velvelix.baselibrary.extentions.application

class NewsFragment: MediaContentBaseFragment() {

    /**
     * A function rather than a stored value, so every call builds a new NewsPresenter and runs its
     * injection again.
     */
    override fun getPresenter(): NewsPresenter =
        NewsPresenter(this, application as MyApp)

    companion object {
        // The game id travels in the arguments bundle, so it survives fragment recreation.
        fun getInstance(gameId: Int): NewsFragment {
            return NewsFragment().apply { arguments = InnerBaseFragment.getBundleForGameId(gameId) }
        }
    }
}
