/*
 * Callback for loading live games. It gets an error message, a signal that the page is empty, or
 * sticky-header items that pair image-with-name headers with active games.
 */
package com.talneza.hotscore.interactors.data

import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.ImageWithName

interface LiveDataCallback {
    fun onLiveDataError(error:String)
    fun onLiveDataEmptyPage()
    fun onLivedDataItemsReady(list : List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>)
}
