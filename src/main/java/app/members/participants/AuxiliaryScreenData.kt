/*
 * An immutable snapshot of an optional video clip, at-table info keyed by string, the micBlocked
 * list and a playback host.
 */
package app.members.participants

import app.seating2.UserAtTableInfo
import app.videoclip.VideoClip

data class AuxiliaryScreenData(
    val videoClip: VideoClip?,
    val atTableInfo: Map<String, UserAtTableInfo>,
    val micBlocked: List<String>,
    val playbackHost: String
) {
    /**
     * Prints under the label Other, not the class name.
     */
    override fun toString(): String =
        "Other(videoClip=$videoClip, atTableInfo=$atTableInfo, micBlocked=$micBlocked, playbackHost=$playbackHost)"
}
