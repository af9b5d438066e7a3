/*
 * Declares read access to favourite game ids and registration of observers that receive the
 * updated id list.
 */
package com.talneza.hotscore.interactors.favourite

import com.talneza.hotscore.interactors.BaseInteractor
import com.talneza.hotscore.obs_pattern.Observer

interface FavouriteInteractor: BaseInteractor{

    fun getFavouredGames(): List<Int>

    fun subscribeFavourites(observer: Observer<List<Int>>)

    fun unSubscribeFavourites(observer: Observer<List<Int>>)
}
