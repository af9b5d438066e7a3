/*
 * Gson-mapped base for socket messages, reading a type string and an id.
 */
package com.talneza.hotscore.models.socket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class SocketBaseModel : Serializable{

    @SerializedName("type") val type: String = ""

    @SerializedName("id") val id: Int = -1

}
