/*
 * Holds the view and gets its preference and database interactors injected from the app component
 * when constructed.
 */
package com.talneza.hotscore.ui.activities.user_info

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.SharedPrefInteractor
import com.velvelix.baselibrary.ui.BasePresenter

import javax.inject.Inject

class UserInfoPresenter(private val view: UserInfoView, myApp: MyApp): BasePresenter() {

    @Inject
    lateinit var sharedPreferences: SharedPrefInteractor
    @Inject
    lateinit var dbInteractor: DbInteractor

    init {
        // Until this runs, reading either lateinit field throws
        // UninitializedPropertyAccessException.
        myApp.appComponent.inject(this)
    }

    override fun onRenderView() {
    }
}
