/*
 * Shows media entries in a list. Each ChildInfo row gets its title, image, date and time, plus a
 * video overlay when it is not news, and tapping the row opens its contentUrl with an ACTION_VIEW
 * intent. Every row uses one layout. Each holder finds its child views in renderView, then
 * fillView writes item data into them.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.content_base

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talneza.hotscore.R
import com.velvelix.baselibrary.extentions.setImageForUrl
import com.velvelix.baselibrary.ui.adapters.BaseListAdapter
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class MediaContentAdapter(layoutInflater: LayoutInflater) : BaseListAdapter<MediaContentAdapter.ChildInfo>(layoutInflater) {

    data class ChildInfo(
            val name: String,
            val date: String,
            val timeHour: String,
            val imageUrl: String,
            val isNews: Boolean,
            val contentUrl: String
    )

    /**
     * The view type is ignored: every row gets a ChildViewHolder, which matches the single layout
     * that layoutIdForType returns.
     */
    override fun getNewHolderForType(type: Int): BaseViewHolder<ChildInfo> {
        return ChildViewHolder()
    }

    override fun layoutIdForType(type: Int): Int = R.layout.media_content_list_item

    inner class ChildViewHolder : BaseViewHolder<ChildInfo> {

        private lateinit var uContainer: View

        private lateinit var uName: TextView
        private lateinit var uImage: ImageView
        private lateinit var uVideoOverlay: ImageView
        private lateinit var uDate: TextView
        private lateinit var uTime: TextView

        /**
         * Looks up the child views and stores them in the lateinit fields. fillView reads those
         * fields, so this must run on the view first.
         */
        override fun renderView(v: View) = with(v) {
            uContainer = v.findViewById(R.id.uContainer)
            uName = v.findViewById(R.id.uName)
            uImage = v.findViewById(R.id.uImage)
            uVideoOverlay = v.findViewById(R.id.uVideoOverlay)
            uDate = v.findViewById(R.id.uDate)
            uTime = v.findViewById(R.id.uTime)
        }

        override fun fillView(item: ChildInfo, position: Int) = with(item) {
            uName.text = name
            uImage.setImageForUrl(imageUrl)
            // Non-news items show the overlay; for example, isNews = false makes it VISIBLE.
            uVideoOverlay.visibility = if(isNews) View.GONE else View.VISIBLE
            uDate.text = date
            uTime.text = timeHour

            // The listener is set again on each fill, so a reused row opens the URL of the item it
            // now shows.
            uContainer.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl))
                it.context.startActivity(intent)
            }
        }
    }
}
