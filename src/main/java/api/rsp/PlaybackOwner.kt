/*
 * Describes a playback owner by name, email and picture URL.
 */
package api.rsp

data class PlaybackOwner(
    val name: String,
    val email: String,
    val pictureUrl: String
)
