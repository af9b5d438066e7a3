package com.velvelix.baselibrary.extentions

import android.content.Context
import android.support.annotation.DrawableRes
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.bumptech.glide.Glide

fun ImageView.setImageForUrl(
    url: String,
    context: Context = this.context,
    @DrawableRes placeHolderRes: Int = 0,
    shouldAnimate: Boolean = true
) {
    // The two branches differ only in dontAnimate, which skips Glide's transition.
    when {
        shouldAnimate -> Glide.with(context)
            .load(url)
            .placeholder(placeHolderRes)
            .into(this)
        else -> Glide.with(context)
            .load(url)
            .dontAnimate()
            .placeholder(placeHolderRes)
            .into(this)
    }

}

fun ImageView.setLargeSizeImageRes(
    @DrawableRes resId: Int,
    context: Context,
    shouldAnimate: Boolean = true
) {

    when {
        shouldAnimate -> Glide.with(context)
            .load(resId)
            .into(this)
        else -> Glide.with(context)
            .load(resId)
            .dontAnimate()
            .into(this)
    }

}



/**
 * Runs f after the next global layout, when this view's size is known.
 */
inline fun View.waitForLayout(crossinline f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before calling f makes f run only on the first layout pass,
            // even if f itself triggers another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}
