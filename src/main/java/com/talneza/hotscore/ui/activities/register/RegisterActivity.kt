/*
 * Shows the registration layout. start() opens it from any Context with an explicit Intent, and
 * renderView attaches a click listener to the uRegister text view.
 */
package com.talneza.hotscore.ui.activities.register

import android.content.Context
import android.content.Intent

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.custom.CTextView
import com.velvelix.baselibrary.ui.BaseActivity

class RegisterActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_register

    override fun renderView() {
        findViewById<CTextView>(R.id.uRegister).setOnClickListener {  }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
