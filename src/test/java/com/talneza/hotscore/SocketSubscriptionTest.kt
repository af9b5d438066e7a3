/*
 * Tests how EventSubject and SocketInteractor manage socket channels without a server. Pushed
 * messages are simulated by calling a channel's listeners with raw JSON, and RecordingSocket
 * captures what would be emitted. The socket extension reads SocketInteractor's private socket
 * field by reflection, so the tests can inspect the listeners on each channel. Every socket used
 * is added to sockets and closed after each test.
 */
package com.talneza.hotscore

import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Manager
import com.github.nkzawa.socketio.client.Socket
import com.talneza.hotscore.interactors.sockets.SocketInteractor
import com.talneza.hotscore.interactors.sockets.event_observer.EventSubject
import com.talneza.hotscore.interactors.sockets.event_observer.IncidentSubject
import com.talneza.hotscore.obs_pattern.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI

/** The interactor's private socket, to watch its channels. */
fun SocketInteractor.socket() =
    SocketInteractor::class.java.getDeclaredField("socket").apply { isAccessible = true }.get(this) as Socket

/**
 * Socket channels of the live screens: one subscription per channel, shared by
 * every screen observing it, kept while any of them remains. The socket never connects.
 */
class SocketSubscriptionTest {

    private val sockets = mutableListOf<Socket>()

    @After
    fun closeSockets() = sockets.forEach { it.close() }

    /** Records what the app asks the server for instead of queueing it. */
    private class RecordingSocket : Socket(Manager(URI("http://127.0.0.1:1")), "/") {
        val sent = mutableListOf<String>()
        /**
         * Records the event name and its arguments as one string, such as "subscribe events.5005",
         * and returns this without sending anything.
         */
        override fun emit(event: String, vararg args: Any?): Emitter = apply { sent += "$event ${args.joinToString()}" }
    }

    private class Recorder<T> : Observer<T> {
        val got = mutableListOf<T>()
        override fun onNext(next: T) { got += next }
    }

    /** What the socket does with a message the server pushes on channel. */
    private fun Socket.deliver(channel: String, json: String) = listeners(channel).forEach { it.call(json) }

    /**
     * A minimal event update carrying only the id and elapsedTime, e.g. update(5005, "12").
     */
    private fun update(id: Int, elapsed: String) = """{"type":"event","id":$id,"data":{"id":$id,"elapsedTime":"$elapsed"}}"""

    @Test
    fun aChannelIsSubscribedOnceAndLeftAfterItsLastObserver() {
        val socket = RecordingSocket().also { sockets += it }
        val subject = EventSubject(5005, socket)
        val header = Recorder<EventSubject.EventModel>()
        val myGames = Recorder<EventSubject.EventModel>()

        subject.addObserver(header)
        subject.addObserver(myGames)
        socket.deliver("events.5005", update(5005, "12"))

        // Two observers produced a single subscribe, and the one message reached both of them.
        assertEquals(listOf("subscribe events.5005"), socket.sent)
        assertEquals(listOf("12"), header.got.map { it.apiEventListItemModel.elapsedTime })
        assertEquals(listOf(5005), myGames.got.map { it.id })

        subject.removeObserver(header)
        socket.deliver("events.5005", update(5005, "13"))

        // With one observer left, no unsubscribe was emitted, and only the remaining observer
        // received minute 13.
        assertEquals(listOf("subscribe events.5005"), socket.sent)
        assertEquals(1, header.got.size)
        assertEquals(listOf("12", "13"), myGames.got.map { it.apiEventListItemModel.elapsedTime })

        subject.removeObserver(myGames)

        // Removing the last observer emits unsubscribe and takes the subject off the channel.
        assertEquals(listOf("subscribe events.5005", "unsubscribe events.5005"), socket.sent)
        assertFalse(socket.hasListeners("events.5005"))
    }

    @Test
    fun theInteractorSharesOneSubjectPerGameAndDropsItWithTheLastObserver() {
        val interactor = SocketInteractor("http://127.0.0.1:1")
        val socket = interactor.socket().also { sockets += it }
        val page = Recorder<EventSubject.EventModel>()
        val myGames = Recorder<EventSubject.EventModel>()

        interactor.subscribeEvent(5005, myGames)
        interactor.subscribeEvent(5005, page)
        // The subject is the channel's single listener; keeping it lets the last assertion show a
        // fresh one is made once the old one was dropped.
        val subject = socket.listeners("events.5005").single()
        interactor.unSubscribeEvent(5005, page)
        socket.deliver("events.5005", update(5005, "70"))

        assertEquals(listOf(5005), myGames.got.map { it.id })
        assertTrue(page.got.isEmpty())

        interactor.unSubscribeEvent(5005, myGames)
        assertFalse(socket.hasListeners("events.5005"))

        interactor.subscribeEvent(5005, page)
        assertNotSame(subject, socket.listeners("events.5005").single())
    }

    @Test
    fun sportLiveAndIncidentSubscriptionsUseTheirOwnChannels() {
        val interactor = SocketInteractor("http://127.0.0.1:1")
        val socket = interactor.socket().also { sockets += it }
        val rows = Recorder<EventSubject.EventModel>()
        val incidents = Recorder<IncidentSubject.IncidentModel>()
        // Sport 8's update and live channels and game 5005's incident channel, all expected to
        // open and later close.
        val channels = listOf("sports.8", "live.8", "events.5005.incidents")

        interactor.subscribeSport(8, rows)
        interactor.subscribeForLive(8, rows)
        interactor.subscribeIncidents("5005", incidents)
        socket.deliver("events.5005.incidents", """{"type":"incident","id":5005,"data":{"id":9,"elapsed":61}}""")

        assertEquals(channels.map { true }, channels.map { socket.hasListeners(it) })
        // Incidents use their own channel, so nothing listens on the plain event channel for 5005.
        assertFalse(socket.hasListeners("events.5005"))
        assertEquals(listOf(61), incidents.got.map { it.incident.elapsed })

        interactor.unSubscribeSport(8, rows)
        interactor.unSubscribeForLive(8, rows)
        interactor.unSubscribeIncidents("5005", incidents)

        // Each unsubscribe clears its channel, although the same observer had been registered for
        // both the sport channel and the live channel.
        assertEquals(channels.map { false }, channels.map { socket.hasListeners(it) })
    }
}
