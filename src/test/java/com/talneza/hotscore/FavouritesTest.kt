/*
 * Checks how DbInteractor stores favourite games and favourite competitions in Realm, and how
 * FavouriteInteractorImp reads the games and passes changes to observers. Game changes made
 * through the store reach subscribed observers as the full new list of ids. Competitions are
 * stored with a sport number and listed per sport.
 */
package com.talneza.hotscore

import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.favourite.FavouriteInteractorImp
import com.talneza.hotscore.models.db.DbDivisionItem
import com.talneza.hotscore.obs_pattern.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourite games and competitions as DbInteractor stores them in Realm. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    /**
     * JUnit makes a fresh test instance for each test, so each test gets its own interactor, built
     * when the test first uses it.
     */
    private val db by lazy { DbInteractor() }

    @Test
    fun starringGamesStoresThemAndTellsTheObserversTheNewIds() {
        db.updateGameFavourites(5005, true)
        val favourites = FavouriteInteractorImp(db)
        val told = mutableListOf<List<Int>>()
        val observer = object : Observer<List<Int>> {
            override fun onNext(next: List<Int>) { told += next }
        }
        favourites.subscribeFavourites(observer)
        assertEquals(listOf(5005), favourites.getFavouredGames())

        db.updateGameFavourites(5103, true)
        db.updateGameFavourites(5005, false)
        db.updateGameFavourites(9999, false)

        // One call per real change, each with the whole list: adding 5103 gives [5005, 5103] and
        // removing 5005 gives [5103]. Removing 9999, which was never starred, adds nothing.
        assertEquals(listOf(listOf(5005, 5103), listOf(5103)), told)
        assertEquals(listOf(5103), favourites.getFavouredGames())
        assertTrue(db.isGameFavourite(5103))
        assertFalse(db.isGameFavourite(5005))

        favourites.unSubscribeFavourites(observer)
        db.replaceAllFavouritesWith(listOf(1, 2))
        // Once unsubscribed, the observer hears nothing of the bulk replace, yet the stored games
        // become [1, 2].
        assertEquals(2, told.size)
        assertEquals(listOf(1, 2), favourites.getFavouredGames())
    }

    @Test
    fun competitionsAreStoredByIdAndListedPerSport() {
        assertTrue(db.isFavouriteTournamentsEmpty())
        db.addDivisionItemsIntoDb(listOf(DbDivisionItem(101, "England: Premier Division", "", 8), DbDivisionItem(201, "Harbour Open", "", 7)))
        db.addIntoDbDivisionWith(DbDivisionItem(102, "Spain: Primera Liga", "", 8))

        assertEquals(setOf(101, 102), db.getAllDivisionsFor(8).map { it.id }.toSet())
        // The favourite check ignores the sport, so 201, stored under sport 7, counts.
        assertTrue(db.isDivisionInFavourites(201))

        db.removeFromDbDivisionFor(101)
        // Removing 404, which was never stored, does not throw and leaves the rest in place.
        db.removeFromDbDivisionFor(404)

        assertFalse(db.isDivisionInFavourites(101))
        assertEquals(setOf(102, 201), db.getAllDivisions().map { it.id }.toSet())
        assertFalse(db.isFavouriteTournamentsEmpty())
    }
}
