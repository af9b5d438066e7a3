/*
 * Splash activity that shows its layout and hands all work to SplashScreenPresenter, built with
 * this activity as the view and the application as MyApp. The presenter calls back here for the
 * loader's fragment manager, to show errors as toasts, and to open MainActivity.
 */
package com.talneza.hotscore.ui.activities.splash

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.activities.main_page.MainActivity
import com.velvelix.baselibrary.extentions.makeToast

class SplashScreen : AppCompatActivity(),SplashScreenView {

    private lateinit var  presenter: SplashScreenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        initAndStartPresenter()
    }

    private fun initAndStartPresenter() {
        presenter = SplashScreenPresenter(this, application as MyApp)
        presenter.onRenderView()
    }

    override val frManagerForLoader: FragmentManager
        get() = supportFragmentManager

    override fun showError(error: String) {
        this.makeToast(error)
    }

    override fun pushMainActivity() {
        MainActivity.start(this)
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }
}
