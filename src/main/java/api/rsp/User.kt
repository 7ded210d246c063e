/*
 * Holds one user's stream ids and tokens; only streamId and msAuthToken can never be null.
 */
package api.rsp

data class User(
    val streamId: String,
    val screenStreamId: String?,
    val requestStreamId: String?,
    val streamToken: String?,
    val screenStreamToken: String?,
    val requestStreamToken: String?,
    val msAuthToken: String,
    val globalSubscribeToken: String?
)
