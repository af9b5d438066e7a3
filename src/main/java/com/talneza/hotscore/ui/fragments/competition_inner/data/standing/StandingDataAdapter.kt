/*
 * Binds standings rows and sticky group headers, where both use the Info type. HeaderViewHolder
 * extends ViewHolder, so each header first fills every row field and then shows or hides its group
 * label. It also replaces the row background with the divider colour. Each holder's fillView
 * depends on renderView having run first, because it reads the lateinit views that renderView
 * looks up.
 */
package com.talneza.hotscore.ui.fragments.competition_inner.data.standing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.models.view.NameWithColor
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.velvelix.baselibrary.extentions.setImageForUrl
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class StandingDataAdapter(
        layoutInflater: LayoutInflater
) : StickyHeaderBaseAdapter<StandingDataAdapter.Info, StandingDataAdapter.Info>(layoutInflater) {

    override fun getHeaderViewHolderFor(): HeaderViewHolder = HeaderViewHolder()

    /**
     * The position is ignored, so every row uses the same holder type.
     */
    override fun getChildViewHolderFor(position: Int): ViewHolder = ViewHolder()

    override fun getHeaderLayoutId(): Int = R.layout.competition_standing_list_header

    /**
     * Every position inflates the same item layout.
     */
    override fun getItemLayoutId(position: Int): Int = R.layout.competition_standing_list_item

    /**
     * The header layout must contain all the row view ids as well as groupIndicator, because
     * super.renderView looks them all up.
     */
    class HeaderViewHolder : ViewHolder() {

        private lateinit var uGroupIndicator: TextView

        override fun renderView(v: View) {
            super.renderView(v)
            uGroupIndicator = v.findViewById(R.id.groupIndicator)
        }

        override fun fillView(item: Info, position: Int) {
            super.fillView(item, position)
            // When headerName is null the label is hidden and its text cleared, so no earlier
            // group name stays set on this view.
            when {
                null == item.headerName -> {
                    uGroupIndicator.visibility = View.GONE
                    uGroupIndicator.text = ""
                }
                else -> {
                    uGroupIndicator.visibility = View.VISIBLE
                    uGroupIndicator.text = item.headerName
                }
            }
            // This runs after super.fillView, so the divider colour overrides item.background on
            // header rows.
            container.setBackgroundResource(R.color.list_item_divider)
        }
    }

    open class ViewHolder : BaseViewHolder<Info> {

        private lateinit var uEnumIndicator: TextView
        private lateinit var uImageIndicator: ImageView
        private lateinit var uName: TextView
        private lateinit var uFirstText: TextView
        private lateinit var uSecondText: TextView
        private lateinit var uThirdText: TextView

        /**
         * Not private, so HeaderViewHolder can recolour the container after the base fill.
         */
        lateinit var container: View

        override fun renderView(v: View) {
            container = v.findViewById(R.id.uContainer)
            uEnumIndicator = v.findViewById(R.id.uEnumIndicator)
            uImageIndicator = v.findViewById(R.id.uImage)
            uName = v.findViewById(R.id.uName)
            uFirstText = v.findViewById(R.id.uFirstField)
            uSecondText = v.findViewById(R.id.uSecondField)
            uThirdText = v.findViewById(R.id.uThirdField)
        }

        override fun fillView(item: Info, position: Int) {
            // NameWithColor supplies both the label text and its background resource.
            uEnumIndicator.text = item.enum.name
            uEnumIndicator.setBackgroundResource(item.enum.background)

            // The image view is hidden when there is no URL and loaded only when one is present.
            when {
                (null == item.image) -> uImageIndicator.visibility = View.GONE
                else -> {
                    uImageIndicator.visibility = View.VISIBLE
                    uImageIndicator.setImageForUrl(item.image)
                }
            }
            uName.text = item.name
            uFirstText.text = item.firstField
            uSecondText.text = item.secondField
            uThirdText.text = item.thirdField
            // Rows default to a transparent background unless Info sets another colour resource.
            container.setBackgroundResource(item.background)
        }
    }

    /**
     * A single shape serves both rows and headers. A null headerName means the header shows no
     * group label.
     */
    data class Info(val enum: NameWithColor,
                    val image: String?,
                    val name: String,
                    val firstField: String?,
                    val secondField: String,
                    val thirdField: String,
                    val background: Int = R.color.transparent,
                    val headerName: String? = null)
}
