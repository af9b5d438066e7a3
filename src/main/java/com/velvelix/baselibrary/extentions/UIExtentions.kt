/*
 * Extension helpers for Android UI code that load images into views with Glide, run code once
 * after a view is laid out, resolve inflaters, colors and toasts from a Context, and manage
 * fragments. The fragment helpers each open a transaction on either the activity's fragment
 * manager or a fragment's child fragment manager. Some of them let the caller adjust the
 * transaction. Each one commits straight away.
 */
package com.velvelix.baselibrary.extentions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide

/**
 * Context defaults to the view's own, and Glide ties the request to that context's lifecycle.
 */
fun ImageView.setImageForUrl(
    url: String,
    context: Context = this.context,
    @DrawableRes placeHolderRes: Int = 0,
    shouldAnimate: Boolean = true
) {
    when {
        // Both branches build the same request; the second only adds dontAnimate, so the image
        // appears without a transition.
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

/**
 * Loads a drawable resource rather than a URL; unlike setImageForUrl, the caller must pass the
 * context.
 */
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



inline fun View.waitForLayout(crossinline f: () -> Unit) {
    // f must be crossinline because it is called from inside the anonymous listener object, not
    // directly from this function.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so f runs only on the first global layout pass
            // instead of on every later one.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.eGetColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Activity.makeToast(text: String) = showToast(text)

/**
 * The application of the activity this fragment is attached to.
 */
fun Fragment.getApplication(): Application = activity!!.application

val Fragment.application: Application
    /**
     * The JvmName keeps this getter's JVM signature from clashing with getApplication() above.
     */
    @JvmName("applicationOfFragment") get() = getApplication()

fun FragmentActivity.replaceFragment(containerId: Int, fragment: Fragment) =
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()

/**
 * Returns null when the container holds no fragment.
 */
fun FragmentActivity.findFragment(containerId: Int): Fragment? =
    supportFragmentManager.findFragmentById(containerId)

fun Fragment.replaceChildFragment(containerId: Int, fragment: Fragment) =
    childFragmentManager.beginTransaction().replace(containerId, fragment).commit()

/**
 * Adds fragment over the container's content; with add2BackStack, back removes it again.
 * changeTransaction may set animations before the commit.
 */
fun Fragment.addChildFragment(
    containerId: Int,
    fragment: Fragment,
    add2BackStack: Boolean = false,
    changeTransaction: (FragmentTransaction) -> Unit = {}
) {
    val transaction = childFragmentManager.beginTransaction()
    // This runs before add because animations set with setCustomAnimations apply only to
    // operations added after them.
    changeTransaction(transaction)
    transaction.add(containerId, fragment)
    if (add2BackStack) transaction.addToBackStack(null)
    transaction.commit()
}

fun Fragment.removeFragment(fragment: Fragment?, changeTransaction: (FragmentTransaction) -> Unit = {}) {
    // A null fragment makes this a no-op.
    if (fragment == null) return
    val transaction = childFragmentManager.beginTransaction()
    changeTransaction(transaction)
    transaction.remove(fragment).commit()
}
