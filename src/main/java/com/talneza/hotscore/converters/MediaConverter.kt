/*
 * Turns news and video API responses into rows for the media content adapter, one row per item and
 * in the same order. DateStringFormatter splits each item's creation date into a date string and
 * an hour string.
 */
package com.talneza.hotscore.converters

import com.talneza.hotscore.network.models.ApiNewsResponse
import com.talneza.hotscore.network.models.ApiVideoResponse
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base.MediaContentAdapter

object MediaConverter {
    /**
     * News rows keep the image URL for the picture and the article link as content, and are
     * flagged isNews.
     */
    fun convertNewsDataToMediaAdapterInfo(apiNewsResponse: ApiNewsResponse): List<MediaContentAdapter.ChildInfo>{
        return apiNewsResponse.dataList.map {
            MediaContentAdapter.ChildInfo(
                name = it.title,
                date = DateStringFormatter.convertApiDateIntoMediaDate(it.createDate),
                timeHour = DateStringFormatter.convertApiDateIntoMediaHours(it.createDate),
                imageUrl = it.imageData.url,
                isNews = true,
                contentUrl = it.link
            )
        }
    }

    /**
     * Video rows are flagged as not news and reuse the same url as both image and content link.
     */
    fun convertVideoApiDataIntoAdapter(list: List<ApiVideoResponse>): List<MediaContentAdapter.ChildInfo> {
        return list.map {
            MediaContentAdapter.ChildInfo(
                name = it.title,
                date = DateStringFormatter.convertApiDateIntoMediaDate(it.createDate),
                timeHour = DateStringFormatter.convertApiDateIntoMediaHours(it.createDate),
                imageUrl = it.url,
                isNews = false,
                contentUrl = it.url
            )
        }
    }
}
