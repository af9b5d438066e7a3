/*
 * Assembles the shared data interactor from singletons provided by the other modules.
 */
package com.talneza.hotscore.dagger.modules

import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.data.AppData
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.sockets.SocketInteractor
import com.talneza.hotscore.ui.loader.Loader

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataModule {

    /**
     * Dagger resolves each parameter from its own provider: DbInteractor from DbModule,
     * FavouriteInteractor from FavouriteModule, SocketInteractor from SocketModule, Loader from
     * LoaderModule and AppData below. The result is created once and then reused.
     */
    @Provides
    @Singleton
    fun provideAppDataInteractor(
        networkInteractor: NetworkInteractor,
        dbInteractor: DbInteractor,
        socketInteractor: SocketInteractor,
        favouriteInteractor: FavouriteInteractor,
        appData: AppData,
        loader: Loader
    ): AppDataInteractor {
        return AppDataInteractor(
            networkInteractor,
            dbInteractor,
            socketInteractor,
            favouriteInteractor,
            appData,
            loader
        )
    }

    /**
     * A single AppData, shared with every other consumer of it.
     */
    @Provides
    @Singleton
    fun getAppData(): AppData = AppData()

}
