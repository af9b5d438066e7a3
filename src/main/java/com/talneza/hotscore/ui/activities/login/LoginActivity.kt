/*
 * Shows the login screen. renderView binds the credential fields, wires each button to a
 * LoginPresenter method, and then creates the presenter and calls its onRenderView. The presenter
 * answers through the LoginView methods, which show a toast, start RegisterActivity, or open
 * SocialAuthentication for a result.
 */
package com.talneza.hotscore.ui.activities.login

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.activities.register.RegisterActivity
import com.talneza.hotscore.ui.activities.social.SocialAuthentication
import com.talneza.hotscore.ui.custom.layout.custom.CTextView
import com.velvelix.baselibrary.extentions.makeToast
import com.velvelix.baselibrary.ui.BaseActivity

class LoginActivity : BaseActivity(), LoginView {

    private val layoutId = R.layout.activity_login
    private lateinit var presenter: LoginPresenter
    private lateinit var uUserName : TextView
    private lateinit var uPassword : TextView

    override fun getLayoutId() = layoutId

    override fun renderView() {

        // The click listeners read presenter only when they fire, so the presenter can be created
        // after they are set.
        inflateViews()
        setupPresenter()
    }

    private fun inflateViews(){
        uUserName = findViewById(R.id.uUserMail)
        uPassword = findViewById(R.id.uUserPassword)

        // Passes the current text of both fields as plain strings, and empty fields are sent
        // unchanged without any check here.
        findViewById<CTextView>(R.id.uSignIn).setOnClickListener { presenter.onSignInRequested(uUserName.text.toString(),uPassword.text.toString()) }
        findViewById<CTextView>(R.id.uForgotPassword).setOnClickListener { presenter.onForgotPasswordClicked() }
        findViewById<CTextView>(R.id.uRegister).setOnClickListener { presenter.onRegisterClicked() }
        findViewById<LinearLayout>(R.id.uFacebookAuth).setOnClickListener { presenter.onFacebookAuthClicked() }
        findViewById<LinearLayout>(R.id.uGoogleAuth).setOnClickListener { presenter.onGoogleAuthClicked() }
    }

    override fun showError(error: String) = makeToast(error)

    override fun pushRegisterActivity() = RegisterActivity.start(this)

    override fun pushSocialAuth(loginAddress: String) = startActivityForResult(SocialAuthentication.getSelfIntentFor(loginAddress,this),
            SOCIAL_AUTH_REQ_CODE)

    private fun setupPresenter() {
        // The cast requires the application class to be MyApp, or it throws ClassCastException.
        val app = application as MyApp
        presenter = LoginPresenter(this, app)
        presenter.onRenderView()
    }

    companion object {
        fun start(context : Context) = context.startActivity(Intent(context,LoginActivity::class.java))
        /**
         * Request code that tags the social authentication launch in pushSocialAuth.
         */
        private const val SOCIAL_AUTH_REQ_CODE = 9
    }
}
