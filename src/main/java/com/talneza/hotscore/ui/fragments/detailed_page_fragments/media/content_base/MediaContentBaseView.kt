/*
 * Contract that the media presenter drives: pushing item lists or asking for the empty state.
 * showError keeps BaseView's default.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base

import com.velvelix.baselibrary.ui.BaseView

interface MediaContentBaseView : BaseView {
    fun getGameId(): String

    fun pushMediaItems(mediaList: List<MediaContentAdapter.ChildInfo>)
    fun showEmptyLayout()

    override fun showError(error: String) {
        super<BaseView>.showError(error)
    }
}
