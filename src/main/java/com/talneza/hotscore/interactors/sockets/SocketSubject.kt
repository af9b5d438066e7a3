/*
 * Binds one socket.io event to a set of observers. Subclasses supply the event name and a JSON
 * parser. The first added observer triggers a subscribe, and removing the last triggers an
 * unsubscribe. Each incoming payload is parsed and handed to observers through notifyUpdate, while
 * the isSubscribedToSocket flag stops later observers from subscribing again.
 */
package com.talneza.hotscore.interactors.sockets

import android.util.Log
import com.talneza.hotscore.obs_pattern.Observer
import com.talneza.hotscore.obs_pattern.SubjectImpl
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket

abstract class SocketSubject<T>(
		private val socket: Socket
) : SubjectImpl<T>(), Emitter.Listener
{
	private var isSubscribedToSocket: Boolean = false

	companion object
	{
		private const val SUBSCRIBE_ACT = "subscribe"
		private const val UN_SUBSCRIBE_ACT = "unsubscribe"
	}

	override fun addObserver(observer: Observer<in T>)
	{
		super.addObserver(observer)
		checkForSubscriptionForSocket()
	}

	override fun removeObserver(observer: Observer<in T>)
	{
		super.removeObserver(observer)

		// The unsubscribe happens only when the last observer leaves, so updates keep arriving
		// while anyone still listens.
		if (!hasObservers())
		{
			val event = getSubscribeEvent()
			unSubscribeForEvent(event = event)
		}
	}

	abstract fun getSubscribeEvent(): String

	fun disconnectFromSocket()
	{
		val event = getSubscribeEvent()
		unSubscribeForEvent(event = event)
	}

	fun connectToSocket()
	{
		val event = getSubscribeEvent()
		subscribeForEvent(event = event)
	}

	private fun checkForSubscriptionForSocket()
	{
		if (!isSubscribedToSocket)
		{
			val event = getSubscribeEvent()
			subscribeForEvent(event = event)
		}
	}

	private fun subscribeForEvent(event: String)
	{
		// Registers this object as the event's listener, then asks the server for that event by
		// emitting "subscribe" with its name.
		socket.on(event, this)
		socket.emit(SUBSCRIBE_ACT, event)
		isSubscribedToSocket = true
	}

	private fun unSubscribeForEvent(event: String)
	{
		socket.off(event)
		socket.emit(UN_SUBSCRIBE_ACT, event)
		isSubscribedToSocket = false
	}

	val isEmpty: Boolean
		get() = !hasObservers()

	override fun call(vararg args: Any)
	{
		val jsonString = args[0].toString()

		// Payloads shorter than five characters, such as "{}" or "null", are dropped without
		// parsing or notifying.
		if (jsonString.length < 5) return

		val result = parseSocketResponse(json = jsonString)

		if (result != null)
		{
			notifyUpdate(result)
		}
		else
		{
			Log.d("socket_subject", "error parsing")
		}
	}

	abstract fun parseSocketResponse(json: String): T?
}
