/*
 * Drives a single LoaderDialog through the Loader interface. updateFragmentManager must supply a
 * FragmentManager before startLoading can show the dialog, and stopLoading dismisses it.
 * Exceptions thrown while showing or dismissing are printed and swallowed.
 */
package com.talneza.hotscore.interactors

import android.support.v4.app.FragmentManager
import com.talneza.hotscore.ui.loader.Loader
import com.talneza.hotscore.ui.loader.LoaderDialog

class LoaderInteractor() : Loader
{
    private var frManager: FragmentManager? = null

    private val loader = LoaderDialog()

    override fun startLoading()
    {
                try
                {
                    // The dialog is shown only when nothing tagged FR_TAG is attached; otherwise
                    // loading restarts on the held dialog.
                    if (frManager?.findFragmentByTag(FR_TAG) == null) {

                        loader.show(frManager, FR_TAG)

                    } else {

                        loader.startLoading()
                    }
                }catch (t:Throwable){t.printStackTrace()}
    }

    override fun stopLoading() {
            try
            {
                loader.dismiss()
            }catch (t:Throwable){t.printStackTrace()}
    }

    override fun showError(tryAgainCallback: () -> Unit) {
        loader.showError(tryAgainCallback)
    }

    override fun updateFragmentManager(frManager: FragmentManager)
    {
        this.frManager = frManager
    }

    companion object {
        const val FR_TAG = "dialog_loader"
    }
}
