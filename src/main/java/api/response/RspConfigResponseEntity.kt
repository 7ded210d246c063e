/*
 * Holds a configuration reply parsed with Gson, covering API version, auth mode, host, participant
 * caps, feature flags and optional OIDC login settings.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor on the JVM and keys
 * absent from the JSON keep these defaults: false for the two plain Booleans, null elsewhere.
 */
data class RspConfigResponseEntity(
    @SerializedName("apiVersion") val apiVersion: String? = null,
    @SerializedName("authMode") val authMode: String? = null,
    @SerializedName("autoUpdate") val autoUpdate: Boolean = false,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("emsHostname") val emsHostname: String? = null,
    @SerializedName("isMs") val isMs: Boolean = false,
    @SerializedName("maxParticipantsPerClass") val maxParticipantsPerClass: Int? = null,
    @SerializedName("maxParticipantsPerReplayRoom") val maxParticipantsPerReplayRoom: Int? = null,
    @SerializedName("webAppPath") val webAppPath: String? = null,
    @SerializedName("miro") val miro: Boolean? = null,
    @SerializedName("mobileAllowed") val mobileAllowed: Boolean? = null,
    @SerializedName("oidc") val oidc: Oidc? = null
) {
    data class Oidc(
        @SerializedName("prompt") private val prompt: String? = null,
        @SerializedName("promptMode") val promptMode: String? = null,
        @SerializedName("wellKnownUrl") val wellKnownUrl: String? = null,
        @SerializedName("clientId") val clientId: String? = null
    )
}
