/*
 * Immutable record of a playback entity's stream and subtitle sources.
 */
package app.playback2

data class PlaybackEntityData(
    val id: Int,
    val hls: String?,
    val src: String?,
    val url: String?,
    val subtitle: String?,
    val metadata: String?,
    val isPrivate: Boolean
)
