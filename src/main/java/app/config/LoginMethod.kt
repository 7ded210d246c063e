package app.config

/**
 * How a sign-in proves who the user is; [path] is the login's tokenType, the same word the app
 * config's authMode uses.
 */
enum class LoginMethod(val path: String) {
    Google("google"),
    Saml("saml"),
    Oidc("oidc"),
}
