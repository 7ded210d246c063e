package app.storage

import app.chromakey.ChromaKeyConfig
import com.google.gson.Gson
import ve.j_2

class GsonSerializer<T>(private val gson: Gson) : j_2<T> {
    /**
     * The class is always ChromaKeyConfig, whatever T is.
     */
    val type: Class<T> = ChromaKeyConfig::class.java as Class<T>
    override fun a(o: T): String = gson.toJson(o)
    /**
     * Malformed JSON yields null instead of throwing.
     */
    override fun b(s: String): T? = runCatching { gson.fromJson(s, type) }.getOrNull()
}
