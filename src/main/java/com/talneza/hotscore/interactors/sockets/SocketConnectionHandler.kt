/*
 * Listens on a socket.io socket for connect and disconnect events and forwards them to the
 * ConnectionCallbacks given at construction. It also keeps a list of UpToDateDataObserver objects
 * that callers add and remove through its public methods.
 */
package com.talneza.hotscore.interactors.sockets

import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket

/**
 * Listens for socket connect/disconnect events and forwards them to the callbacks
 * */

class SocketConnectionHandler(private val callback: ConnectionCallbacks, private val socket: Socket) {

    companion object {
        // how much time emitter should wait to consider socket disconnect as too long
        const val DISCONNECT_TIME_FOR_INVALID_DATA = 150L
    }

    /**
     * Plain list, so the same observer added twice is stored twice and removing it drops only one
     * entry.
     */
    private val dataValidationCallbacks: MutableList<UpToDateDataObserver> = mutableListOf()

    /**
     * Listeners are attached at construction, so the handler must be created before
     * socket.connect() is called or the first connect event is missed.
     */
    init {
        socket.on(Socket.EVENT_CONNECT) {
            onSocketConnected(it)
        }.on(Socket.EVENT_DISCONNECT) {
            onSocketDisconnected(it)
        }
    }

    private fun onSocketDisconnected(args: Array<out Any>) {
        callback.onDisconnected()
        catchLongDisconnectForSocket()
    }

    private fun onSocketConnected(args: Array<out Any>) {
        callback.onConnected()
    }

    private fun catchLongDisconnectForSocket() {
    }

    private fun notifyForInvalidData() {
        dataValidationCallbacks.forEach {
            it.onDataIsInvalid()
        }
    }

    fun subscribeForDataValidationChange(item: UpToDateDataObserver) {
        dataValidationCallbacks.add(item)
    }

    fun unsubscribeDataValidationObserver(item: UpToDateDataObserver) {
        dataValidationCallbacks.remove(item)
    }

    interface ConnectionCallbacks {
        fun onConnected()
        fun onDisconnected()
    }

    interface UpToDateDataObserver {
        fun onDataIsInvalid()
    }

}
