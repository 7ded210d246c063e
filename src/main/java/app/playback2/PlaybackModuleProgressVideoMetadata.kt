/*
 * Progress through one video: fraction seen, minutes watched and completion, hashed and printed by
 * hand.
 */
package app.playback2

data class PlaybackModuleProgressVideoMetadata(
    val percentageSeen: Float,
    val minutes: Float,
    val completed: Boolean
) {
    // Hashed and printed with completed first, unlike the constructor order.
    override fun hashCode(): Int {
        // Uses the same three fields the generated equals compares, so equal values still hash
        // alike.
        var result = completed.hashCode()
        result = 31 * result + percentageSeen.hashCode()
        result = 31 * result + minutes.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaybackModuleProgressVideoMetadata(completed=$completed, percentageSeen=$percentageSeen, minutes=$minutes)"
    }
}
