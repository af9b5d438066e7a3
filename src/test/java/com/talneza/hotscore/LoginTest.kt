package com.talneza.hotscore

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.talneza.hotscore.constants.Constants
import com.talneza.hotscore.ui.activities.login.LoginActivity
import com.talneza.hotscore.ui.activities.register.RegisterActivity
import com.talneza.hotscore.ui.activities.social.SocialAuthentication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sport menu's user block opens the login page, whose buttons sign in or open the other pages. */
class LoginTest : AppTest() {

    private fun signIn(login: Activity, email: String, password: String): String {
        login.findViewById<TextView>(R.id.uUserMail).text = email
        login.findViewById<TextView>(R.id.uUserPassword).text = password
        ShadowToast.reset()
        login.findViewById<View>(R.id.uSignIn).performClick()
        check(idleUntil { ShadowToast.getLatestToast() != null }) { "no toast" }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Taps a view on the login page and builds the page it starts, as Android would. */
    private fun <T : Activity> open(login: Activity, id: Int, page: Class<T>): T {
        login.findViewById<View>(id).performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        return Robolectric.buildActivity(page, intent).setup().get()
    }

    @Test
    fun theUserBlockOpensLoginWhichSignsInOrOpensRegisterAndSocialSignIn() {
        val main = startApp()
        main.findViewById<View>(R.id.uMenu).performClick() // the sport menu, with the user block on top
        main.findViewById<View>(R.id.user_info).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        assertEquals("success", signIn(login, "fan@example.com", "goal123"))
        assertEquals("Could not log in", signIn(login, "fan@example.com", "wrong"))
        login.findViewById<View>(R.id.uForgotPassword).performClick()
        assertEquals("Not yet", ShadowToast.getTextOfLatestToast())

        assertTrue(texts(open(login, R.id.uRegister, RegisterActivity::class.java)).contains("Sign up"))
        val facebook = open(login, R.id.uFacebookAuth, SocialAuthentication::class.java)
        val web = shadowOf(facebook.findViewById<WebView>(R.id.uWebView))
        assertEquals(Constants.AUTH_FACEBOOK, web.lastLoadedUrl)
        // A link on the sign-in page is loaded once, by the page's own client, not again by the WebView.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(facebook.findViewById(R.id.uWebView), "${Constants.AUTH_FACEBOOK}/next"))
        assertEquals("${Constants.AUTH_FACEBOOK}/next", web.lastLoadedUrl)
        val google = open(login, R.id.uGoogleAuth, SocialAuthentication::class.java)
        assertEquals(Constants.AUTH_GOOGLE,
                shadowOf(google.findViewById<WebView>(R.id.uWebView)).lastLoadedUrl)
    }
}
