/*
 * Binds the Loader type to LoaderInteractor as a singleton, the instance DataModule passes into
 * AppDataInteractor.
 */
package com.talneza.hotscore.dagger.modules

import com.talneza.hotscore.interactors.LoaderInteractor
import com.talneza.hotscore.ui.loader.Loader

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LoaderModule {

    @Provides
    @Singleton
    fun provideLoaderModel(): Loader = LoaderInteractor()

}
