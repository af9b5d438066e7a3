/*
 * Streams updates for one event by subscribing to the "events." channel for eventId. Each payload
 * is parsed with Gson into EventModel, whose data field holds the event list item.
 */
package com.talneza.hotscore.interactors.sockets.event_observer

import com.talneza.hotscore.interactors.sockets.SocketSubject
import com.talneza.hotscore.models.socket.SocketBaseModel
import com.talneza.hotscore.network.models.ApiEventListItemModel
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class EventSubject(
		val eventId: Int,
		socket: Socket
) : SocketSubject<EventSubject.EventModel>(socket = socket)
{
	companion object
	{
		private const val EVENTS_SUBSCRIBE_PREFIX = "events."
	}

	class EventModel : SocketBaseModel()
	{
		@SerializedName("data")
		var apiEventListItemModel: ApiEventListItemModel = ApiEventListItemModel()
	}

	override fun parseSocketResponse(json: String): EventModel?
	{
		print("event_subject = $json")
		return try
		{
			Gson().fromJson(json, EventModel::class.java)
		}
		catch (t: Throwable)
		{
			t.printStackTrace()
			null
		}
	}

	override fun getSubscribeEvent(): String
	{
		// For eventId 42 this yields "events.42".
		return "$EVENTS_SUBSCRIBE_PREFIX$eventId"
	}
}
