/*
 * Obtains the application's default SharedPreferences from the given Application and keeps them
 * privately.
 */
package com.talneza.hotscore.interactors

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

class SharedPrefInteractor(myApp: Application)
{
    private val sharedPref: SharedPreferences =  PreferenceManager.getDefaultSharedPreferences(myApp)
}
