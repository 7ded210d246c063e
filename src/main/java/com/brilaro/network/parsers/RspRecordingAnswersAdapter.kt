/*
 * Builds RecordingAnswersResults from one of two JSON shapes: an object whose values are answer
 * objects under any keys, or an array of answer objects. Each entry is parsed by a plain Gson
 * instance, and any other JSON yields an empty list.
 */
package com.brilaro.network.parsers

import api.response.RecordingAnswer
import api.response.RecordingAnswersResults
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class RspRecordingAnswersAdapter : JsonDeserializer<RecordingAnswersResults> {
  private val gson: Gson = Gson()
  override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type?, context: com.google.gson.JsonDeserializationContext?): RecordingAnswersResults {
    return if (json is JsonObject) {
      // Keys are dropped and order follows the key set, so {"a":{...},"b":{...}} gives two
      // answers, a's then b's.
      val answersList: List<RecordingAnswer> = json.keySet().map {
        return@map gson.fromJson(json.getAsJsonObject(it), RecordingAnswer::class.java) as RecordingAnswer
      }
      RecordingAnswersResults(answersList)

    } else if (json is JsonArray) {
      val answersList: List<RecordingAnswer> = json.map {
        return@map gson.fromJson(it, RecordingAnswer::class.java) as RecordingAnswer
      }
      RecordingAnswersResults(answersList)
    } else {
      RecordingAnswersResults(listOf())
    }
  }
}
