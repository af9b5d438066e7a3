package com.talneza.hotscore.interactors.data

import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.sockets.SocketInteractor

/*
This interface is responsible for providing networkInteractor, socketInteractor, dbInteractor,
favouriteInteractor
currentDataInfo:AppData(app data object which contains current app data)
 */
interface InteractorProvider {
    val networkInteractor:NetworkInteractor
    val socketInteractor: SocketInteractor
    val dbInteractor:DbInteractor
    val favouriteInteractor:FavouriteInteractor
    /**
     * AppDataInteractor returns the shared AppData instance here.
     */
    val currentDataInfo:AppData
    /**
     * AppDataInteractor looks the sport up in the database and leaves currentDataInfo unchanged
     * for an unknown slug.
     */
    fun updateCurrentDataInfo(sportSlug: String)
}
