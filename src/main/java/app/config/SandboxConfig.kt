package app.config

/**
 * Snapshot of the sandbox configuration.
 *
 * @property version   Version string.
 * @property token     Authentication token, or null.
 * @property emsHostname Hostname of the EMS server, or null.
 * @property authMode  Authentication mode.
 * @property oidcConfig OIDC settings.
 */
data class SandboxConfig(
    val version: String,
    val token: String?,
    val emsHostname: String?,
    val authMode: AuthMode2,
    val oidcConfig: OidcConfig,
)
