/*
 * Builds socket payloads with builder lambdas; the aliases differ only in name. It also holds one
 * null check used by the providers.
 */
package json

import org.json.JSONObject

/**
 * Builds the JSON payloads of socket events: each builder writes its fields into a new object.
 * The names are the ones the callers use for the same thing.
 */
object JsonUtils {
    /**
     * Each call makes a fresh JSONObject and runs the builder with it as the receiver, so payloads
     * never share state.
     */
    @JvmStatic
    fun build(builder: JSONObject.() -> Unit): JSONObject = JSONObject().apply(builder)

    /**
     * buildJson, buildJsonObject, jsonObject, toJson and toJsonObject all delegate to build, so
     * each returns a new object.
     */
    @JvmStatic
    fun buildJson(builder: JSONObject.() -> Unit): JSONObject = build(builder)

    @JvmStatic
    fun buildJsonObject(builder: JSONObject.() -> Unit): JSONObject = build(builder)

    @JvmStatic
    fun jsonObject(builder: JSONObject.() -> Unit): JSONObject = build(builder)

    @JvmStatic
    fun toJson(builder: JSONObject.() -> Unit): JSONObject = build(builder)

    @JvmStatic
    fun toJsonObject(builder: JSONObject.() -> Unit): JSONObject = build(builder)

    /**
     * Throws NullPointerException for a missing value that a provider must return.
     */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        // Only null throws; every other value, including empty ones, passes.
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * [JsonUtils.build] for callers that import it as a function.
 */
fun buildJsonObject(builder: JSONObject.() -> Unit): JSONObject = JsonUtils.build(builder)
