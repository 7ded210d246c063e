package app.config

/**
 * An external sign-in; path is the tokenType the login request names it by.
 */
enum class LoginMethod(val path: String) {
    Oidc("oidc"),
    Saml("saml"),
}
