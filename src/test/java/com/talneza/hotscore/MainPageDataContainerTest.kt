/*
 * Tests AppDataInteractor built from three parts: a reflection proxy as its NetworkInteractor, a
 * DbInteractor seeded with two sports, and a SocketInteractor at a local address. The tests drive
 * that interactor's socket by calling its channel listeners directly. Stage-list calls are
 * recorded and answered before they return, so getStageListFor hands its page to callback
 * synchronously. Live-game calls are parked in liveReplies, so a test can answer them late and in
 * any order. The socket is closed after each test.
 */
package com.talneza.hotscore

import android.support.v4.app.FragmentManager
import com.google.gson.Gson
import com.talneza.hotscore.converters.DateStringFormatter
import com.talneza.hotscore.interactors.DbInteractor
import com.talneza.hotscore.interactors.data.AppData
import com.talneza.hotscore.interactors.data.AppDataInteractor
import com.talneza.hotscore.interactors.data.LiveDataCallback
import com.talneza.hotscore.interactors.data.MainPageDataCallback
import com.talneza.hotscore.interactors.favourite.FavouriteInteractorImp
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.interactors.sockets.SocketInteractor
import com.talneza.hotscore.models.db.DbSportDesc
import com.talneza.hotscore.network.models.ApiStageListDataEventModel
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.ActiveGameLayout
import com.talneza.hotscore.ui.custom.layout.DivisionListItem
import com.talneza.hotscore.ui.custom.layout.ImageWithName
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionAdapter
import com.talneza.hotscore.ui.loader.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Calendar

/** The all-competitions page's data: one request per sport and day, socket updates merged in; the Live tab's. */
@RunWith(RobolectricTestRunner::class)
class MainPageDataContainerTest {

    /**
     * Spain's stage is listed before England's. England's Premier Division has 5005 in progress at
     * 1:0 under results key 72, and 5006 not started. Spain's Primera Liga has 5103 in progress.
     * The first test expects England before Spain, so the page does not keep reply order.
     */
    private val stagesJson = """{"stages":[
        {"id":1102,"title":"Primera Liga","country":{"title":"Spain"},"season":{"tournamentId":102},
         "events":[{"id":5103,"status":{"type":"inprogress"},"startDate":"2024-03-05T18:30:00"}]},
        {"id":1101,"title":"Premier Division","country":{"title":"England","logo":"en.png"},"season":{"tournamentId":101},
         "events":[{"id":5005,"status":{"type":"inprogress"},"startDate":"2024-03-05T18:30:00",
                    "eventParticipants":{"1":{"results":{"72":{"value":"1"}}},"2":{"results":{"72":{"value":"0"}}}}},
                   {"id":5006,"status":{"type":"notstarted"},"startDate":"2024-03-05T20:00:00"}]}]}"""

    /** Each stage-list request, as "slug date", answered at once; every other request is a fault here. */
    private val requests = mutableListOf<String>()

    /** The live-games requests, by sport slug, left for the test to answer. */
    private val liveReplies = mutableMapOf<String, (ApiStageListDataEventModel?, Throwable?) -> Unit>()

    private fun stages(json: String) = Gson().fromJson(json, ApiStageListDataEventModel::class.java)

    /**
     * Both handled methods take the sport slug first and the reply lambda third.
     */
    private val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkInteractor::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        val reply = args[2] as (ApiStageListDataEventModel?, Throwable?) -> Unit
        // Kept per slug, so a second live request for the same sport replaces the reply held for
        // the first.
        if (method.name == "startGettingLiveGameData") liveReplies[args[0] as String] = reply
        else {
            check(method.name == "startGettingStageList") { "unexpected ${method.name}" }
            requests += "${args[0]} ${args[1]}"
            // Every stage-list request gets the same two football stages, whatever slug or date
            // was asked for.
            reply(stages(stagesJson), null)
        }
        null
    } as NetworkInteractor

    private val noLoader = object : Loader {
        override fun updateFragmentManager(frManager: FragmentManager) {}
        override fun startLoading() {}
        override fun stopLoading() {}
        override fun showError(tryAgainCallback: () -> Unit) {}
    }

    /**
     * Lazy and shared by data and socket, so the listeners the interactor registers are the ones
     * the tests call.
     */
    private val socketInteractor by lazy { SocketInteractor("http://127.0.0.1:1") }
    private val socket by lazy { socketInteractor.socket() }

    /**
     * Built on first use with football as sport id 8 and basketball as 5, the ids behind the
     * sports.8 channel and the updateCurData calls below; the completion lambda passed to
     * updateMenuItems does nothing.
     */
    private val data by lazy {
        val db = DbInteractor()
        db.updateMenuItems(listOf(8 to "football", 5 to "basketball").map { (id, slug) -> DbSportDesc().apply { this.id = id; this.slug = slug } }) {}
        AppDataInteractor(network, db, socketInteractor, FavouriteInteractorImp(db), AppData(), noLoader)
    }

    /** The page the callback was last given: the all-games row and the sections. */
    private var page: Pair<DivisionListItem.Info, List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>>? = null

    /**
     * An error or an empty page throws from inside the interactor's call, failing the test that
     * triggered it.
     */
    private val callback = object : MainPageDataCallback {
        override fun onMainPageError(errDesc: String) = throw AssertionError(errDesc)
        override fun onEmptyPage() = throw AssertionError("empty page")
        override fun onMainPageItemsReady(headerInfo: DivisionListItem.Info, items: List<StickyHeaderBaseAdapter.ItemInfo<AllDivisionAdapter.HeaderInfo, DivisionListItem.Info>>) {
            page = headerInfo to items
        }
    }

    /**
     * Today at 12 local time: adding three hours stays on the same day, while adding day moves to
     * tomorrow, which is what separates a stored page from a new request.
     */
    private val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
    /**
     * 86,400,000 milliseconds.
     */
    private val day = 24 * 3600 * 1000L

    @After
    fun closeSocket() {
        socket.close()
    }

    /**
     * Keeps every value passed to onNext, in arrival order.
     */
    private class Recorder<T> : Observer<T> {
        val got = mutableListOf<T>()
        override fun onNext(next: T) { got += next }
    }

    @Test
    fun theSameSportAndDayIsServedWithoutANewRequest() {
        data.getStageListFor("football", noon, callback)
        page = null
        // Same sport and same calendar day as the first call, so no second request may appear.
        data.getStageListFor("football", noon + 3 * 3600 * 1000L, callback)

        assertEquals(listOf("football ${DateStringFormatter.convertDateMilliIntoRequestString(noon)}"), requests)
        // Worked counts for the ALL GAMES row: 2 games in progress (5005 and 5103) out of 3 in
        // all.
        assertEquals(DivisionListItem.Info(-1, -1, "ALL GAMES", "", "", 2, 3), page!!.first)
        // The rows of section 1 name the country with a trailing colon, stripped here. England
        // comes first although the reply lists Spain first.
        assertEquals(listOf("England", "Spain"), page!!.second[1].infoList.map { it.firstName.removeSuffix(":") })

        // Tomorrow's football and tomorrow's basketball each cost one new request, three requests
        // in all.
        data.getStageListFor("football", noon + day, callback)
        data.getStageListFor("basketball", noon + day, callback)

        assertEquals(listOf("football", "football", "basketball"), requests.map { it.substringBefore(' ') })
        // requests[1] is tomorrow's football request, carrying tomorrow's request date.
        assertEquals(DateStringFormatter.convertDateMilliIntoRequestString(noon + day), requests[1].substringAfter(' '))
    }

    @Test
    fun aSocketUpdateChangesTheStoredGameAndItsCompetitionRow() {
        data.getStageListFor("football", noon, callback)
        val rows = Recorder<DivisionListItem.Info>()
        val games = Recorder<ActiveGameLayout.Info>()
        data.subscribeForCurrentSport(rows)
        data.subscribeForActiveGameInfo(1101, games)

        // Delivers as the socket would, handing the raw JSON to every listener registered on
        // football's channel.
        socket.listeners("sports.8").forEach {
            it.call("""{"type":"event","id":5005,"data":{"id":5005,"status":{"type":"finished","title":"FT"},
                "eventParticipants":{"1":{"results":{"72":{"value":"2"}}}}}}""")
        }

        // Only Premier Division's row is pushed: after 5005 finishes it has 0 of its 2 games in
        // progress.
        assertEquals(listOf(DivisionListItem.Info(1101, 101, "England:", "Premier Division", "en.png", 0, 2)), rows.got)
        // The competition's observer received both of 1101's games, the changed one and the
        // unchanged one, in stage order.
        assertEquals(listOf(5005 to ActiveGameLayout.State.FINISHED, 5006 to ActiveGameLayout.State.NOT_STARTED),
            games.got.map { it.gameInfo.gameId to it.state })
        // The stored game is changed too: description FT and home score 2 come from the update,
        // while away score 0 is kept because the update carries only participant 1.
        val stored = data.getMainPageStagesWithIdIn(1101).single().infoList.first()
        assertEquals(listOf("FT", "2", "0"), listOf(stored.description, stored.score1, stored.score2))

        // Served from the store without a request, and the ALL GAMES row now counts 1 game in
        // progress (5103) instead of 2.
        data.getStageListFor("football", noon, callback)
        assertEquals(1, requests.size)
        assertEquals(1, page!!.first.redGames)

        // Dropping the last row observer releases sports.8, even though the game observer for 1101
        // was never removed.
        data.unsubscribeForDivisionItemInfo(rows)
        assertFalse(socket.hasListeners("sports.8"))
    }

    /**
     * Football's live request is still pending when the current sport becomes basketball.
     * Basketball is then answered first and football late, and the tab's next list must hold only
     * Metro League.
     */
    @Test
    fun aLateLiveReplyForTheSportLeftMeanwhileIsNotKeptForTheNewSport() {
        var shown = listOf<String>()
        val live = object : LiveDataCallback {
            override fun onLiveDataError(error: String) = throw AssertionError(error)
            override fun onLiveDataEmptyPage() = throw AssertionError("empty page")
            override fun onLivedDataItemsReady(list: List<StickyHeaderBaseAdapter.ItemInfo<ImageWithName.Info, ActiveGameLayout.Info>>) {
                shown = list.map { it.header.name }
            }
        }
        // Sets the current sport as id and slug before each live request.
        data.appData.updateCurData(8, "football")
        data.getLiveDataIn(live)
        data.appData.updateCurData(5, "basketball")
        data.getLiveDataIn(live)

        liveReplies.getValue("basketball")(stages("""{"stages":[{"id":1201,"title":"Metro League","country":{"title":"USA"},
            "season":{"tournamentId":201},"events":[{"id":7002,"status":{"type":"inprogress"},"startDate":"2024-03-05T18:30:00"}]}]}"""), null)
        liveReplies.getValue("football")(stages(stagesJson), null)
        // Cleared so the assertions read only what the third call delivers, which it must do
        // without any new reply being answered.
        shown = listOf()
        data.getLiveDataIn(live)

        assertEquals(1, shown.size)
        assertTrue(shown.toString(), shown.single().contains("Metro League"))
    }
}
