/*
 * Handles login screen actions. Sign-in goes through the injected NetworkInteractor and its
 * outcome is shown as a toast, while the register and social buttons tell the view which screen to
 * open.
 */
package com.talneza.hotscore.ui.activities.login

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.velvelix.baselibrary.ui.BasePresenter
import javax.inject.Inject

class LoginPresenter(private val view : LoginView,myApp : MyApp) : BasePresenter() {

    @Inject
    lateinit var networkInteractor : NetworkInteractor

    /**
     * Injection runs in the constructor, so networkInteractor is set before any click handler can
     * use it.
     */
    init {
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {

    }

    fun onSignInRequested(userName : String, password : String){

        // Success needs both a non-null response and no error, and any other combination is
        // reported as a failure.
        networkInteractor.requestLogin(userName, password) { response, e ->
            if (e == null && response != null) {
                view.showError("success")
            } else {
                view.showError("Could not log in")
            }
        }
    }

    fun onForgotPasswordClicked() = view.showError("Not yet")

    fun onRegisterClicked() = view.pushRegisterActivity()

    fun onFacebookAuthClicked() = view.pushSocialAuth("https://api.sportsfeed.example/api/v1/oauth/facebook")

    fun onGoogleAuthClicked() = view.pushSocialAuth("https://api.sportsfeed.example/api/v1/oauth/google")

}
