/*
 * Loads media through the subclass's getDataList and routes the result to the view. An empty list
 * shows the empty layout; any other list is pushed as items.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base

import com.velvelix.baselibrary.ui.BasePresenter

abstract class MediaContentBasePresenter(val view: MediaContentBaseView) : BasePresenter() {

    override fun onRenderView() {
     getDataList { mediaList ->
        if(mediaList.isEmpty()) {
            view.showEmptyLayout()
        } else {
           view.pushMediaItems(mediaList)
        }
     }
    }

    abstract fun getDataList(callback: (List<MediaContentAdapter.ChildInfo>) -> Unit)
}
