package app.config

/**
 * Either the built-in [Internal] variant or an [ExternalUrl].
 */
sealed interface AuthMode {
    /** The built-in variant. */
    object Internal : AuthMode

    /** An external [url]. */
    data class ExternalUrl(val url: String) : AuthMode
}
