/*
 * Pairs whether a clip is active with whether it is muted.
 */
package app.videoclip

data class VideoClipOptions(
    val active: Boolean,
    val muted: Boolean
)
