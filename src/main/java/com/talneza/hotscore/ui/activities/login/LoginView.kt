/*
 * Callbacks the login presenter uses to open registration or social sign-in.
 */
package com.talneza.hotscore.ui.activities.login

import com.velvelix.baselibrary.ui.BaseView

interface LoginView : BaseView {

    fun pushRegisterActivity()

    fun pushSocialAuth(loginAddress : String)

}
