/*
 * Keeps the sandbox configuration as a nested map in session settings. load and loadGuest fetch
 * the room list for the given URL settings, build a SandboxConfig from it and persist it through
 * saveConfig before returning it. readConfig and its aliases rebuild a SandboxConfig from that
 * stored map, so they return null until a loader has saved one.
 */
package app.auth

import app.config.AuthMode2
import app.config.OidcConfig
import app.config.SandboxConfig
import app.log.Logger2
import app.network.api.PlaybackRoomsUseCase
import app.playback2.UrlSettings
import session.repositories.SessionSettings

class SandboxConfigUseCase(
    private val configurationRepository: SessionSettings,
    private val repository: PlaybackRoomsUseCase
) {

    /** [readConfig] under the names the class connection and the debug menu call. */
    fun getConfig(): SandboxConfig? = readConfig()
    fun getSandboxConfig(): SandboxConfig? = readConfig()
    fun current(): SandboxConfig? = readConfig()

    fun readConfig(): SandboxConfig? {
        val map = configurationRepository.rspConfig.get()
        Logger2.d(map?.toString())

        // With no saved map there is nothing to rebuild, so callers get null.
        if (map == null) return null

        // The keys must match those saveConfig writes. Only emsHostname uses a safe call, so it
        // alone can come back as a real null, while the other values go through toString().
        return SandboxConfig(
            version = map["version"].toString(),
            token = map["token"].toString(),
            emsHostname = map["emsHostname"]?.toString(),
            authMode = AuthMode2.fromString(map["authMode"].toString()),
            oidcConfig = OidcConfig(
                wellKnownUrl = (map["oidc"] as Map<*, *>)["wellKnownUrl"].toString(),
                promptMode = (map["oidc"] as Map<*, *>)["promptMode"].toString(),
                clientId = (map["oidc"] as Map<*, *>)["clientId"].toString()
            )
        )
    }

    suspend fun load(urlSettings: UrlSettings): SandboxConfig {
        val roomList = repository.fetchRooms(urlSettings)

        // The token comes from the URL's J query value, not from the room list, and authMode is
        // parsed from the server's text.
        val config = SandboxConfig(
            version = roomList.apiVersion,
            token = urlSettings.queryValueJ,
            emsHostname = roomList.emsHostname,
            authMode = AuthMode2.fromString(roomList.authMode),
            oidcConfig = OidcConfig(
                wellKnownUrl = roomList.oidc.wellKnownUrl,
                promptMode = roomList.oidc.promptMode,
                clientId = roomList.oidc.clientId
            )
        )
        // Saving before returning is what lets readConfig and its aliases see this config later.
        saveConfig(config)
        return config
    }

    suspend fun loadGuest(urlSettings: UrlSettings): SandboxConfig {
        val roomList = repository.fetchRooms(urlSettings)

        // This is the same as load, except that the auth mode is always GUEST, whatever the server
        // reports.
        val config = SandboxConfig(
            version = roomList.apiVersion,
            token = urlSettings.queryValueJ,
            emsHostname = roomList.emsHostname,
            authMode = AuthMode2.GUEST,
            oidcConfig = OidcConfig(
                wellKnownUrl = roomList.oidc.wellKnownUrl,
                promptMode = roomList.oidc.promptMode,
                clientId = roomList.oidc.clientId
            )
        )
        saveConfig(config)
        return config
    }

    private fun saveConfig(config: SandboxConfig) {
        // authMode is stored as its value text, which readConfig turns back through
        // AuthMode2.fromString. The oidc fields nest under one "oidc" key that readConfig casts to
        // a Map.
        configurationRepository.rspConfig.set(
            mapOf(
                "version" to config.version,
                "emsHostname" to config.emsHostname,
                "token" to config.token,
                "authMode" to config.authMode.value,
                "oidc" to mapOf(
                    "wellKnownUrl" to config.oidcConfig.wellKnownUrl,
                    "promptMode" to config.oidcConfig.promptMode,
                    "clientId" to config.oidcConfig.clientId
                )
            )
        )
    }
}
