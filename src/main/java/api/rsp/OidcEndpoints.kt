/*
 * Holds the OIDC authorization and token endpoint strings.
 */
package api.rsp

data class OidcEndpoints(
    val authEndpoint: String,
    val tokenEndpoint: String
)
