/*
 * Streams live updates for one sport by subscribing to "live." plus sportId. Payloads are parsed
 * into the same EventModel that EventSubject uses.
 */
package com.talneza.hotscore.interactors.sockets.event_observer

import com.talneza.hotscore.interactors.sockets.SocketSubject
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson

class LiveSubject(
		val sportId: Int,
		socket: Socket
) : SocketSubject<EventSubject.EventModel>(socket = socket)
{
	companion object
	{
		private const val STAGE_SUBSCRIBE_PREFIX = "live."
	}

	override fun parseSocketResponse(json: String): EventSubject.EventModel?
	{
		print("live_subject = $json")
		return try
		{
			Gson().fromJson<EventSubject.EventModel>(json, EventSubject.EventModel::class.java)
		}
		catch (t: Throwable)
		{
			t.printStackTrace()
			null
		}
	}

	override fun getSubscribeEvent(): String
	{
		// For sportId 3 this yields "live.3".
		return "$STAGE_SUBSCRIBE_PREFIX$sportId"
	}
}
