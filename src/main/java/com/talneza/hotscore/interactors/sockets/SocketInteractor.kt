/*
 * Owns one socket.io connection per instance and routes live updates to observers through subject
 * objects. The constructor creates the socket from the URL, attaches a SocketConnectionHandler and
 * then connects. Four lists hold event, sport, live and incident subjects, each found by its id.
 * Subscribing finds or creates a subject and adds the observer, and unsubscribing removes the
 * observer and drops the subject once it is empty. Every connect event tells all current subjects
 * to connectToSocket.
 */
package com.talneza.hotscore.interactors.sockets

import com.talneza.hotscore.interactors.sockets.event_observer.EventSubject
import com.talneza.hotscore.interactors.sockets.event_observer.IncidentSubject
import com.talneza.hotscore.interactors.sockets.event_observer.LiveSubject
import com.talneza.hotscore.interactors.sockets.event_observer.SportSubject
import com.talneza.hotscore.obs_pattern.Observer
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket

/**
 * this class contains general functions to work with sockets and provide callbacks
 * */

class SocketInteractor(socketUrl: String) : SocketConnectionHandler.ConnectionCallbacks {

    private val eventSubjectList: MutableList<EventSubject> = mutableListOf()
    private val sportSubjectList: MutableList<SportSubject> = mutableListOf()
    private val liveSubjectList: MutableList<LiveSubject> = mutableListOf()
    private var incidentSubjects: MutableList<IncidentSubject> = mutableListOf()
    private val socket: Socket = IO.socket(socketUrl)
    /**
     * Property initializers run in order, so socket exists before the handler registers its
     * listeners on it.
     */
    private val socketConnectionHandler = SocketConnectionHandler(this, socket)

    /**
     * Runs after every field is set, so the handler's connect listener is in place before
     * connect() starts.
     */
    init {
        connectSocket()
    }

    /**
     * Errors from connect() are printed and swallowed, so construction never fails here and no
     * retry is made.
     */
    private fun connectSocket() {
        try {
            socket.connect()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Subjects may be created before the socket connects; calling connectToSocket on all four
     * lists here covers them and any reconnects.
     */
    override fun onConnected() {
        eventSubjectList.forEach { subject ->
            subject.connectToSocket()
        }
        sportSubjectList.forEach { subject ->
            subject.connectToSocket()
        }
        liveSubjectList.forEach { subject ->
            subject.connectToSocket()
        }
        incidentSubjects.forEach { subject ->
            subject.connectToSocket()
        }
    }

    override fun onDisconnected() {

    }

    /**
     * Data-validation observers are stored by the connection handler, not by this class.
     */
    fun subscribeForDataValidationChange(item: SocketConnectionHandler.UpToDateDataObserver) {
        socketConnectionHandler.subscribeForDataValidationChange(item)
    }

    fun unsubscribeDataValidationObserver(item: SocketConnectionHandler.UpToDateDataObserver) {
        socketConnectionHandler.unsubscribeDataValidationObserver(item)
    }

    /**
     * Find-or-create keeps one subject per id: two subscribes for eventId 5 share one EventSubject
     * holding both observers.
     */
    fun subscribeEvent(eventId: Int, observer: Observer<EventSubject.EventModel>) {
        var subject = eventSubjectList.find {
            it.eventId == eventId
        }
        if (subject == null) {
            subject = EventSubject(eventId, socket)
            eventSubjectList.add(subject)
        }
        subject?.addObserver(observer)
    }

    /**
     * An id with no subject does nothing; the subject leaves the list only when its last observer
     * is removed.
     */
    fun unSubscribeEvent(eventId: Int, observer: Observer<EventSubject.EventModel>) {
        val subject = eventSubjectList.find {
            it.eventId == eventId
        }
        subject?.let {
            it.removeObserver(observer)
            if (it.isEmpty) {
                eventSubjectList.remove(it)
            }
        }
    }

    /**
     * Sport subjects deliver EventSubject.EventModel too, the same type as event subscriptions.
     */
    fun subscribeSport(sportId: Int, observer: Observer<EventSubject.EventModel>) {
        var subject = sportSubjectList.find {
            it.sportId == sportId
        }
        if (subject == null) {
            subject = SportSubject(sportId, socket)
            sportSubjectList.add(subject)
        }
        subject?.addObserver(observer)
    }

    fun unSubscribeSport(sportId: Int, observer: Observer<EventSubject.EventModel>) {
        val subject = sportSubjectList.find {
            it.sportId == sportId
        }
        subject?.let {
            it.removeObserver(observer)
            if (it.isEmpty) {
                sportSubjectList.remove(it)
            }
        }
    }

    /**
     * Live subjects sit in their own list, so subscribeSport(1) and subscribeForLive(1) create two
     * separate subjects.
     */
    fun subscribeForLive(forSport: Int, observer: Observer<EventSubject.EventModel>) {
        var subject = liveSubjectList.find {
            it.sportId == forSport
        }
        if (subject == null) {
            subject = LiveSubject(forSport, socket)
            liveSubjectList.add(subject)
        }
        subject?.addObserver(observer)
    }

    fun unSubscribeForLive(forSport: Int, observer: Observer<EventSubject.EventModel>) {
        val subject = liveSubjectList.find {
            it.sportId == forSport
        }
        subject?.let {
            it.removeObserver(observer)
            if (it.isEmpty) {
                liveSubjectList.remove(it)
            }
        }
    }

    /**
     * Incident subjects are keyed by a String gameId and deliver IncidentSubject.IncidentModel
     * instead of event models.
     */
    fun subscribeIncidents(gameId: String, observer: Observer<IncidentSubject.IncidentModel>) {
        var subject = incidentSubjects.find {
            it.gameId == gameId
        }
        if (subject == null) {
            subject = IncidentSubject(gameId, socket)
            incidentSubjects.add(subject)
        }
        subject?.addObserver(observer)
    }

    fun unSubscribeIncidents(gameId: String, observer: Observer<IncidentSubject.IncidentModel>) {
        val subject = incidentSubjects.find {
            it.gameId == gameId
        }
        subject?.let {
            it.removeObserver(observer)
            if (it.isEmpty) {
                incidentSubjects.remove(it)
            }
        }
    }
}
