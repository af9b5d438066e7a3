package com.talneza.hotscore.models.view

import android.support.annotation.ColorRes

import com.talneza.hotscore.R

/**
 * for those models that contains a [name] with background color
 */
data class NameWithColor(
        var name: String,
        @ColorRes val background: Int = R.color.transparent
)
