/*
 * Supplies app-level singletons that hang off the Application instance passed in at construction.
 */
package com.talneza.hotscore.dagger.modules

import android.app.Application

import com.talneza.hotscore.interactors.SharedPrefInteractor
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractorImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val mApplication: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = mApplication

    /**
     * Built from the same stored Application, once per component.
     */
    @Provides
    @Singleton
    fun provideSharedPrefInteractor(): SharedPrefInteractor = SharedPrefInteractor(mApplication)

    /**
     * Callers depend on the interface, so swapping the implementation only needs this line
     * changed.
     */
    @Provides
    @Singleton
    fun provideApplicationHeader(): ApplicationHeaderInteractor = ApplicationHeaderInteractorImp()

}
