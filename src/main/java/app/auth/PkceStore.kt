/*
 * Holds both PKCE values in memory as plain mutable fields, which start null.
 */
package app.auth

/**
 * The PKCE pair of the SAML sign-in under way: state is the challenge sent to the login page,
 * data the verifier that proves it when the callback comes back.
 */
class PkceStore {
    var state: String? = null
    var data: String? = null
}
