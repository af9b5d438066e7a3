/*
 * Keeps an in-memory list of favourite game ids mirrored from the database and pushes each new
 * list to registered observers whenever the stored favourites change. Reads are served from the
 * cached list, not from the database.
 */
package com.talneza.hotscore.interactors.favourite

import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.models.db.DbGameItems
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.obs_pattern.SubjectImpl
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults

class FavouriteInteractorImp(
    dbInteractor: DbInteractor
): SubjectImpl<List<Int>>(), FavouriteInteractor{


    private var favouriteItems: List<Int>
    /**
     * Kept as a field so the RealmResults carrying the change listener stays referenced for the
     * interactor's lifetime.
     */
    private val dbFavouriteItems: RealmResults<DbGameItems>

    init{
        favouriteItems = dbInteractor.getAllFavouriteGames().map {it.id}
        dbFavouriteItems = dbInteractor.getAllFavouriteGames()

        dbFavouriteItems.addChangeListener(object : OrderedRealmCollectionChangeListener<RealmResults<DbGameItems>> {
            override fun onChange(results: RealmResults<DbGameItems>, set: OrderedCollectionChangeSet?) {
                // The cache is replaced before observers are notified, so getFavouredGames already
                // returns the new ids by the time notifyUpdate runs.
                favouriteItems = results.map {it.id}
                notifyUpdate(results.map  { it.id } )
            }

        })
    }

    override fun subscribeFavourites(observer: Observer<List<Int>>) {
        addObserver(observer)
    }

    override fun unSubscribeFavourites(observer: Observer<List<Int>>) {
        removeObserver(observer)
    }

    override fun getFavouredGames(): List<Int> {
        return favouriteItems
    }
}
