/*
 * Shows one game row with two team views, each filled from ImageWithName.Info, and a favourite
 * icon that toggles. fillInfo must run first. It stores the Info and the callback, fills both
 * teams and draws the icon. Only after that does it attach the click handler, which flips the
 * FavouriteIconInfo, redraws the icon and reports the whole Info back through the callback.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.talneza.hotscore.R
import com.talneza.hotscore.models.view.FavouriteIconInfo

class GameLayout : LinearLayout{

    /**
     * All three constructors inflate game_layout into this view and bind the same three children,
     * so that layout must contain team_1 and team_2 as ImageWithName views, plus fav_icon.
     */
    constructor(context: Context?) : super(context) {
        inflate(getContext(), R.layout.game_layout, this)
        uFirstTeam = findViewById(R.id.team_1)
        uSecondTeam = findViewById(R.id.team_2)
        uFavIcon = findViewById(R.id.fav_icon)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.game_layout, this)
        uFirstTeam = findViewById(R.id.team_1)
        uSecondTeam = findViewById(R.id.team_2)
        uFavIcon = findViewById(R.id.fav_icon)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.game_layout, this)
        uFirstTeam = findViewById(R.id.team_1)
        uSecondTeam = findViewById(R.id.team_2)
        uFavIcon = findViewById(R.id.fav_icon)
    }

    private val uFirstTeam:ImageWithName
    private val uSecondTeam:ImageWithName
    private val uFavIcon:ImageView
    /**
     * Set by fillInfo, and reading it before then throws; the click handler that reads it is
     * attached only inside fillInfo.
     */
    lateinit var info: Info
    private var favCallback:FavouriteChangeCallback? = null

    fun fillInfo(info: Info, favCallback: FavouriteChangeCallback){
        this.info = info
        this.favCallback = favCallback
        uFirstTeam.fillValues(info.team1)
        uSecondTeam.fillValues(info.team2)
        updateFavIcon(info.favouriteIconInfo)

        uFavIcon.setOnClickListener{
            favIconClicked()
        }
    }

    private fun favIconClicked(){
        val info = info.favouriteIconInfo
        // Flips the flag on the FavouriteIconInfo held by info in place, so any holder of the same
        // Info object sees the change.
        info.isFavourite = !info.isFavourite
        updateFavIcon(info)
        favCallback?.onFavChanged(this.info)
    }

    private fun updateFavIcon(info: FavouriteIconInfo){
        if(info.canFavourite){
            uFavIcon.visibility = VISIBLE
            val id  = if (info.isFavourite) R.drawable.ic_favorite_act else  R.drawable.ic_favorite
            uFavIcon.setImageResource(id)
        }else{
            // INVISIBLE, unlike GONE, keeps the icon's space in the row.
            uFavIcon.visibility = INVISIBLE
        }
    }


    data class Info(val gameId:Int, val team1:ImageWithName.Info, val team2: ImageWithName.Info,
                    var favouriteIconInfo: FavouriteIconInfo)


    interface FavouriteChangeCallback{
        fun onFavChanged(info: Info)
    }

}
