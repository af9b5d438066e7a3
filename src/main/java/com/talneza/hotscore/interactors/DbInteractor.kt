/*
 * Wraps one default Realm instance and exposes reads and writes for sport descriptions, favourite
 * divisions and favourite game ids. Writes go through executeTransaction on that instance, and
 * queries return live RealmResults or single objects from it, so calls belong on the thread that
 * built the interactor. Favourite divisions are DbDivisionItem rows and favourite games are
 * DbGameItems rows keyed by id.
 */
package com.talneza.hotscore.interactors

import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.models.db.DbGameItems
import com.talneza.hotscore.models.db.DbSportDesc
import com.talneza.hotscore.ui.custom.layout.GameLayout
import io.realm.Realm
import io.realm.RealmResults

class DbInteractor: BaseInteractor
{
    // Realm instances are thread-confined, so this one is opened at construction and shared by
    // every method.
    private val realmInstance = Realm.getDefaultInstance()


    fun updateMenuItems(menuItems: List<DbSportDesc>?, onFinish: () -> Unit)
    {
        realmInstance.executeTransaction()
        {
            menuItems?.let { items -> it.insertOrUpdate(items) }

            // Runs inside the transaction before it commits, and still runs when the list is null.
            onFinish()
        }
    }

    fun getSportList(action: (sports: List<DbSportDesc>) -> Unit)
    {
        val results = realmInstance.where(DbSportDesc::class.java).findAll()

        action(results)
    }

    fun getSportWithId(sportId: Int): DbSportDesc?
    {
        return realmInstance.where(DbSportDesc::class.java)
            .equalTo("id", sportId).findFirst()
    }

    fun isSportTennisLike(sportId: Int): Boolean
    {
        // An unknown sport id falls back to false.
        return getSportWithId(sportId)?.showResults ?: false
    }

    fun getSportWithSlug(sportSlug: String): DbSportDesc?
    {
        return realmInstance.where(DbSportDesc::class.java)
            .equalTo("slug", sportSlug)
            .findFirst()
    }

    fun isDivisionInFavourites(divId: Int): Boolean
    {
        // A division counts as a favourite simply by having a row with that id.
        return !(realmInstance.where(DbDivisionItem::class.java)
            .equalTo("id", divId).findFirst() == null)
    }

    fun getAllDivisionsFor(sportId: Int): RealmResults<DbDivisionItem>
    {
        return realmInstance.where(DbDivisionItem::class.java)
            .equalTo("sportId", sportId)
            .findAll()
    }

    fun getAllDivisions(): RealmResults<DbDivisionItem>
    {
        return realmInstance.where(DbDivisionItem::class.java).findAll()
    }

    fun isFavouriteTournamentsEmpty(): Boolean
    {
        return realmInstance.where(DbDivisionItem::class.java).count() < 1
    }

    fun addDivisionItemsIntoDb(list: List<DbDivisionItem>?)
    {
        realmInstance.executeTransaction()
        { realm -> list?.forEach() { realm.insertOrUpdate(it) } }
    }
    
    fun addIntoDbDivisionWith(divisionItem: DbDivisionItem)
    {
        realmInstance.executeTransaction({realm -> realm.insertOrUpdate(divisionItem) })
    }

    fun removeFromDbDivisionFor(id: Int)
    {
        realmInstance.executeTransaction()
        {
            val item = it.where(DbDivisionItem::class.java)
                .equalTo("id", id).findFirst()

            // An absent id leaves the table unchanged.
            item?.deleteFromRealm()
        }
    }

    
    fun getAllFavouriteGames(): RealmResults<DbGameItems>
    {
        return realmInstance.where(DbGameItems::class.java).findAll()
    }

    private fun addGameToFavourites(gameId: Int)
    {
        realmInstance.executeTransaction({ realm -> realm.insertOrUpdate(DbGameItems(gameId)) })
    }

    private fun removeGameFromFavourites(gameId: Int)
    {
        realmInstance.executeTransaction { realm ->

            val items: DbGameItems? = realm.where(DbGameItems::class.java)
                ?.equalTo("id", gameId)?.findFirst()

            if (items != null) {
                items.deleteFromRealm()
            }
        }
    }

    fun replaceAllFavouritesWith(newFavItems: List<Int>)
    {
        // Clearing and refilling happen in one transaction, so readers never see the empty table
        // in between; an empty list clears all game favourites.
        realmInstance.executeTransaction({ realm ->

            realm.delete(DbGameItems::class.java)

            newFavItems.forEach({ realm.insertOrUpdate(DbGameItems(it)) })
        })
    }

    fun updateGameFavourites(gameId: Int, isFavourite: Boolean)
    {
        if (isFavourite) {
            addGameToFavourites(gameId)
        } else {
            removeGameFromFavourites(gameId)
        }
    }

    // Stores the layout's current favourite flag under its game id.
    fun updateGameFavourites(game: GameLayout.Info)
    {
        updateGameFavourites(game.gameId, game.favouriteIconInfo.isFavourite)
    }

    fun isGameFavourite(id: Int): Boolean
    {
        // This is a linear scan with a non-local return from the inline forEach; for example,
        // favourites [3, 7] with id 7 return true on the second item.
        getAllFavouriteGames().forEach({ if (it.id == id) return true })

        return false
    }
}
