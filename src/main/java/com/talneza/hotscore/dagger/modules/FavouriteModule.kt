/*
 * Binds the FavouriteInteractor interface to its implementation.
 */
package com.talneza.hotscore.dagger.modules

import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractorImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FavouriteModule {

    /**
     * Receives the singleton DbInteractor from DbModule, so favourites use the same database
     * interactor as AppDataInteractor. Dagger keys on the return type, not the method name.
     */
    @Provides
    @Singleton
    fun provideFavouriteChangeSubject(dbInteractor: DbInteractor): FavouriteInteractor {
        return FavouriteInteractorImp(dbInteractor)
    }
}
