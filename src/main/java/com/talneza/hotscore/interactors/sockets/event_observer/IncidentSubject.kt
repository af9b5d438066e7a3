/*
 * Streams incidents for one game by subscribing to a channel named from gameId. Each payload is
 * parsed with Gson into IncidentModel, whose data field holds a single incident.
 */
package com.talneza.hotscore.interactors.sockets.event_observer

import com.talneza.hotscore.interactors.sockets.SocketSubject
import com.talneza.hotscore.models.socket.SocketBaseModel
import com.talneza.hotscore.network.models.ApiIncidentModelFootballLike
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class IncidentSubject(
		val gameId: String,
		socket: Socket
) : SocketSubject<IncidentSubject.IncidentModel>(socket = socket)
{
	companion object
	{
		// For gameId "981" this returns "events.981.incidents", which differs from the
		// "events.981" channel that EventSubject would use for the same id.
		fun getIncidentModel(gameId: String): String = "events.$gameId.incidents"
	}

	class IncidentModel : SocketBaseModel()
	{
		@SerializedName("data")
		var incident: ApiIncidentModelFootballLike.ApiIncidentModelIncidents = ApiIncidentModelFootballLike.ApiIncidentModelIncidents()
	}

	override fun parseSocketResponse(json: String): IncidentModel?
	{
		print("incident_json= $json")
		return try
		{
			Gson().fromJson<IncidentModel>(json, IncidentModel::class.java)
		}
		catch (t: Throwable)
		{
			t.printStackTrace()
			null
		}
	}

	override fun getSubscribeEvent(): String
	{
		return getIncidentModel(gameId = gameId)
	}
}
