/*
 * Enumerates the sign-in modes and turns a configuration string into one of them.
 */
package app.config

/**
 * How a school signs its users in, as its app configuration says ("authMode"); value is the
 * server's word for it and goes as the login's tokenType.
 */
enum class AuthMode2(val value: String) {
    /** The app signs the user in itself (Google). */
    MANUAL("google"),
    SAML("saml"),
    GUEST("guest"),
    OPENID("oidc");

    /**
     * Matching ignores case and accepts either the server word or the constant's name. "OIDC",
     * "openid" and "OpenId" all give OPENID, while null or "ldap" gives MANUAL.
     */
    companion object {
        /** Unknown or missing modes are read as MANUAL. */
        @JvmStatic
        fun fromString(value: String?): AuthMode2 =
            values().firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) } ?: MANUAL
    }
}
