package dalbeto

import app.socket2.SocketEvent
import app.socket2.SocketEventData
import com.google.gson.Gson

/** The wire name of the event, as the initial data names its entries. */
internal val SocketEvent.eventName: String get() = value

/** The event's payload read as a T (null for an empty payload). */
internal inline fun <reified T> SocketEventData.decode(gson: Gson): T? = gson.fromJson(contentReader(), T::class.java)
