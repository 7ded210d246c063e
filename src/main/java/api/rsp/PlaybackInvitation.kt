/*
 * Pairs a playback invitation's short link with its token string.
 */
package api.rsp

data class PlaybackInvitation (
    val shortLink: String,
    val token: String
)
