/*
 * Converts a nullable value to and from JSON for flow-preferences. Null serializes to null, and a
 * null or malformed string deserializes to null instead of throwing.
 */
package app.storage

import app.chromakey.ChromaKeyConfigStore
import com.google.gson.Gson
import com.fredporciuncula.flow.preferences.NullableSerializer

class GsonSerializer<T>(private val gson: Gson) : NullableSerializer<T> {
    /**
     * The class is always ChromaKeyConfigStore, whatever T is.
     */
    val type: Class<T> = ChromaKeyConfigStore::class.java as Class<T>
    override fun serialize(value: T?): String? = value?.let { gson.toJson(it) }
    override fun deserialize(serialized: String?): T? = runCatching { gson.fromJson(serialized, type) }.getOrNull()
}
