/*
 * Shows a game's header: division name, date, both players' images and names, the score, the
 * status, a favourite toggle and a back button. Construction inflates the layout and finds every
 * subview. fillInfo then stores the Info and Callbacks, writes each field to its view and attaches
 * the favourite click listener. The favourite state lives in the Info's FavouriteIconInfo, which
 * the click handler flips in place before reporting that same Info to the callback.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.models.view.FavouriteIconInfo
import com.velvelix.baselibrary.extentions.setImageForUrl

class GameInnerHeaderView : RelativeLayout {

    private lateinit var uBackIcon: View
    private lateinit var uFavIcon: ImageView
    private lateinit var uDivisionName: TextView
    private lateinit var uDate: TextView
    private lateinit var uLeftPlayerImage: ImageView
    private lateinit var uRightPlayerImage: ImageView
    private lateinit var uLeftPlayerName: TextView
    private lateinit var uRightPlayerName: TextView
    private lateinit var uScoreText: TextView
    private lateinit var uStatusText: TextView

    /**
     * Set only in fillInfo, which must run before anything reads it, or the lateinit access
     * throws.
     */
    private lateinit var info: Info

    /**
     * Stays null until fillInfo, so a back tap before then does nothing.
     */
    private var callback: Callbacks? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout()
    }

    /**
     * Subviews can be found only after inflation has added them as children of this view.
     */
    private fun initLayout() {
        View.inflate(context, R.layout.game_inner_header_view, this)
        initSubviews()
    }

    private fun initSubviews() {
        uBackIcon = findViewById(R.id.back_button)
        uFavIcon = findViewById(R.id.fav_icon)
        uDivisionName = findViewById(R.id.division_name)
        uDate = findViewById(R.id.date_text)
        uLeftPlayerImage = findViewById(R.id.left_player_image)
        uRightPlayerImage = findViewById(R.id.right_player_image)
        uLeftPlayerName = findViewById(R.id.left_player_name)
        uRightPlayerName = findViewById(R.id.right_player_name)
        uScoreText = findViewById(R.id.score_text)
        uStatusText = findViewById(R.id.uStatusText)

        uBackIcon.setOnClickListener {
            callback?.onBackButtonClicked()
        }
    }

    fun fillInfo(info: Info, callback: Callbacks){
        this.info = info
        this.callback = callback
        applyInfoToViews()
        // Each fillInfo call sets a new favourite listener, which replaces the previous one rather
        // than adding another.
        initUserInteraction()
    }

    private fun applyInfoToViews() {
        uDivisionName.text = info.topName
        uDate.text = info.date
        // Errors from loading either image are caught and printed, so the names, score and status
        // are still filled. If the left image throws, the right one is not attempted.
        runCatching {
            uLeftPlayerImage.setImageForUrl(info.leftPlayerImage)
            uRightPlayerImage.setImageForUrl(info.rightPlayerImage)
        }
            .onFailure {
            it.printStackTrace()
        }
        uLeftPlayerName.text = info.leftPlayerName
        uRightPlayerName.text = info.rightPlayerName
        uScoreText.text = getTextFromScores(info.leftScore, info.rightScore)
        uStatusText.text = info.status
        updateFavouriteIcon()
    }

    private fun initUserInteraction() {
        uFavIcon.setOnClickListener {
            // Flips the flag on the Info instance itself, so the caller's object sees the new
            // value. The icon is redrawn before the callback is told.
            info.favouriteInfo.isFavourite = !info.favouriteInfo.isFavourite
            updateFavouriteIcon()
            callback?.onFavIconClicked(info)
        }
    }

    private fun updateFavouriteIcon() {
        if(info.favouriteInfo.canFavourite){
            uFavIcon.visibility = View.VISIBLE
            if(info.favouriteInfo.isFavourite) uFavIcon.setImageResource(R.drawable.ic_favorite_act)
            else uFavIcon.setImageResource(R.drawable.ic_favorite_white)
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            uFavIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * For scores "2" and "1" this yields "2 - 1".
     */
    private fun getTextFromScores(leftScore: String, rightScore: String): String {
        return "$leftScore - $rightScore"
    }

    data class Info(
        val gameId: Int,
        val topName: String,
        val date: String,
        var favouriteInfo: FavouriteIconInfo,
        val leftPlayerImage: String,
        val rightPlayerImage: String,
        val leftPlayerName: String,
        val rightPlayerName: String,
        var leftScore: String,
        var rightScore: String,
        var status: String
    )

    interface Callbacks {
        fun onFavIconClicked(info: Info)
        fun onBackButtonClicked()
    }
}
