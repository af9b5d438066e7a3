/*
 * Provides one DbInteractor per component, shared by the favourite and data interactors.
 */
package com.talneza.hotscore.dagger.modules

import com.talneza.hotscore.interactors.DbInteractor

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DbModule {

    @Provides
    @Singleton
    fun getDbInteractor(): DbInteractor = DbInteractor()

}
