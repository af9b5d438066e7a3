/*
 * Callback for favourite games. It gets either sticky-header items grouped under image-with-name
 * headers or a signal that there is no content.
 */
package com.talneza.hotscore.interactors.data

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.adapters.game_list.MyGameListAdapter
import com.talneza.hotscore.ui.custom.layout.ImageWithName

interface MyGameDataCallback {
    fun onDataReady(items: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, MyGameListAdapter.ChildInfo>>)
    fun onEmptyContent()
}
