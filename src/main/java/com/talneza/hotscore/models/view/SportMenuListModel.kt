/*
 * Sport menu entry holding an id, slug and name, a drawable img and an imgAct value.
 */
package com.talneza.hotscore.models.view

import android.support.annotation.DrawableRes

data class SportMenuListModel(
        val id: Int,
        val slug: String,
        val name: String,
        @DrawableRes val img: Int,
        val imgAct : Int
)
