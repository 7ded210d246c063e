/*
 * Turns a classroom notification JSON object into a ClassRoomDataNotification by pairing its
 * "notificationType" string with the whole object, re-serialized, as the event content.
 */
package com.brilaro.network.events.entities

import app.socket2.SocketEventData
import classroom.data.ClassRoomDataNotification
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type

class ClassRoomDataNotificationAdapter : JsonDeserializer<ClassRoomDataNotification?> {
  /**
   * Null-valued fields are kept when the object is written back out to the content string.
   */
  val gson = GsonBuilder().serializeNulls().create()
  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ClassRoomDataNotification? {
    return if (json != null) {
      val jsonObject = json.asJsonObject
      // A missing "notificationType" key gives a null element here, so this call throws.
      val notificationType = jsonObject.get("notificationType").asString
      val content = gson.toJson(jsonObject)
      ClassRoomDataNotification(notificationType, SocketEventData("", content))
    } else {
      null
    }
  }
}
