/*
 * Fetches the CSRF token and a school link's app configuration over CsrfApi. parseResponse parses
 * each answer with Gson, and getOrThrow unwraps it, so a failed call surfaces as the exception
 * that result holds. The configuration answer is copied into RspConfigResponse, with defaults for
 * the fields it may lack.
 */
package app.network.api

import api.rsp.RspConfigResponse
import app.playback2.UrlSettings
import app.remote.CsrfApi
import com.brilaro.utils.exceptions.ApiException
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository
import util.FieldAppender

/**
 * Registered as the PlaybackRoomsUseCase implementation for dependency injection: the CSRF token
 * of the saved school and the app configuration of a school link.
 */
@AssistedRepository(clz = PlaybackRoomsUseCase::class)
class AndroidApiConfigUseCase(
    private val gson: Gson,
    private val csrfApi: CsrfApi,
) : PlaybackRoomsUseCase {

    /**
     * Sent as the app identifier with the configuration request, as with login and check.
     */
    private val appName = "examplecorp-mobile-android"

    /**
     * Returns the token, not a URL. A successful answer that has no token throws ApiException.
     */
    override suspend fun fetchDefaultUrl(): String =
        parseResponse(csrfApi.getCsrfToken(), gson).getOrThrow().token
            ?: throw ApiException("Missing csrf token")

    override suspend fun fetchRooms(config: UrlSettings): RspConfigResponse {
        // The configuration lives under the link's own API base URL, not the saved one, so a new
        // link can be checked before it is saved.
        val url = FieldAppender.appendPath(config.apiBaseUrl, "config")
        val body = parseResponse(csrfApi.getAppConfig(url, appName), gson).getOrThrow()
        val oidc = body.oidc
        // A missing apiVersion or authMode becomes an empty string. A missing oidc block still
        // yields an Oidc object with three nulls.
        return RspConfigResponse(
            apiVersion = body.apiVersion ?: "",
            authMode = body.authMode ?: "",
            autoUpdate = body.autoUpdate,
            caption = body.caption,
            emsHostname = body.emsHostname,
            isMs = body.isMs,
            maxParticipantsPerClass = body.maxParticipantsPerClass,
            maxParticipantsPerReplayRoom = body.maxParticipantsPerReplayRoom,
            webAppPath = body.webAppPath,
            miro = body.miro,
            mobileAllowed = body.mobileAllowed,
            oidc = RspConfigResponse.Oidc(oidc?.wellKnownUrl, oidc?.promptMode, oidc?.clientId),
        )
    }
}
