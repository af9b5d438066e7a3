/*
 * Shows a transparent, non-cancelable dialog with a spinner that can flip to an error panel with a
 * retry button. onCreateView sets up the window, inflates the layout, locks cancellation, binds
 * the views and starts loading. After that, startLoading and showError swap which of the two
 * containers is visible.
 */
package com.talneza.hotscore.ui.loader

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.talneza.hotscore.R
import com.wang.avi.AVLoadingIndicatorView

class LoaderDialog : DialogFragment() {

    private lateinit var uLoader: AVLoadingIndicatorView

    private lateinit var uLoaderContainer: View

    private lateinit var uErrorContainer: View
    private lateinit var uTryAgain: TextView

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        dialog.window.setBackgroundDrawableResource(R.color.transparent)

        val view = inflater?.inflate(R.layout.loader_loalog_fragment, container, true)
        requestNotCancelable()

        inflateViews(view)

        startLoading()

        return view
    }

    private fun inflateViews(v: View?) {

        if (v == null) {
            return
        }

        uLoader = v.findViewById<AVLoadingIndicatorView>(R.id.loader)
        uLoaderContainer = v.findViewById<View>(R.id.loader_container)


        uErrorContainer = v.findViewById(R.id.errorContainer)

        uTryAgain = v.findViewById(R.id.tryAgain)
    }

    /**
     * This resets the dialog to the spinner state, so it can also be called after showError to
     * leave the error panel.
     */
    fun startLoading() {
        uErrorContainer.visibility = View.INVISIBLE
        uLoaderContainer.visibility = View.VISIBLE
        uLoader.show()
    }

    /**
     * Only the container is hidden, not the spinner itself, and each call replaces the previous
     * retry listener.
     */
    fun showError(tryAgainCallback: () -> Unit) {
        uErrorContainer.visibility = View.VISIBLE
        uLoaderContainer.visibility = View.INVISIBLE
        uTryAgain.setOnClickListener { tryAgainCallback() }
    }

    /**
     * With these flags neither the back key nor a tap outside dismisses the dialog, so it closes
     * only when code dismisses it.
     */
    private fun requestNotCancelable() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }
}
