/*
 * Shows a web page inside this activity's WebView. A caller builds the launch intent with
 * getSelfIntentFor, which stores the address under one extra key, and renderView reads that
 * address back and passes it to initWebView. initWebView turns on JavaScript and makes links the
 * page follows load in the same WebView, so navigation never leaves the activity. Only then does
 * it load the starting address.
 */
package com.talneza.hotscore.ui.activities.social

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.RequiresApi
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talneza.hotscore.R
import com.velvelix.baselibrary.ui.BaseActivity

class SocialAuthentication : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_social_registration

    /**
     * Resolved once, on first access, from the layout named by getLayoutId; reading it before that
     * layout is shown would find no view.
     */
    private val uWebView: WebView by lazy { findViewById<WebView>(R.id.uWebView) }

    override fun renderView() {
        val url =  intent.extras.getString(EXTRA_ADDRESS_URL)
        initWebView(url)
    }

    companion object {
        /**
         * Shared by getSelfIntentFor and renderView, so the address written into the intent is the
         * one read back.
         */
        private const val EXTRA_ADDRESS_URL = "address_url"

        fun getSelfIntentFor(addressUrl: String, context: Context): Intent {
            val intent = Intent(context, SocialAuthentication::class.java)
            intent.putExtra(EXTRA_ADDRESS_URL, addressUrl)
            return intent
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(addressUrl: String) {
        val webSettings = uWebView.settings
        webSettings.javaScriptEnabled = true

        uWebView.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let {
                    uWebView.loadUrl(it.url.toString())
                }
                // The address is loaded here, in this WebView, so true keeps the WebView from
                // loading it a second time.
                return true
            }

            // String-based form of the same callback, for system versions that call it instead; it
            // keeps navigation in this view the same way.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }
        }

        uWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.message()
                return super.onConsoleMessage(consoleMessage)
            }
        }

        // Loaded after both clients are set, so links on the first page already go through the
        // handler above.
        uWebView.loadUrl(addressUrl)
    }

    class WebViewResponse {

    }
}
