/*
 * Streams per-sport updates by subscribing to "sports." plus sportId. Payloads are parsed into
 * EventSubject's EventModel.
 */
package com.talneza.hotscore.interactors.sockets.event_observer

import com.talneza.hotscore.interactors.sockets.SocketSubject
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson

class SportSubject(
		val sportId: Int,
		socket: Socket
) : SocketSubject<EventSubject.EventModel>(socket = socket)
{
	companion object
	{
		private const val SPORT_SUBSCRIBE_PREFIX = "sports."
	}

	override fun parseSocketResponse(json: String): EventSubject.EventModel?
	{
		print("sport_response= $json")
		return try
		{
			Gson().fromJson<EventSubject.EventModel>(json, EventSubject.EventModel::class.java)
		}
		catch (t: Throwable)
		{
			// A null result makes the base class log the error and skip observers.
			t.printStackTrace()
			null
		}

	}

	override fun getSubscribeEvent(): String
	{
		// For sportId 3 this yields "sports.3".
		return "$SPORT_SUBSCRIBE_PREFIX$sportId"
	}
}
