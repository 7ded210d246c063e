/*
 * Holds four integer values for microphone and camera handling in a session, each set to -1 when
 * not supplied; equality and hash cover all four.
 */
package app.meeting.event

class SessionMediaSettings(
    val micOff: Int = -1,
    val cameraOff: Int = -1,
    val micBlocked: Int = -1,
    val micUnBlocked: Int = -1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionMediaSettings) return false

        if (micOff != other.micOff) return false
        if (cameraOff != other.cameraOff) return false
        if (micBlocked != other.micBlocked) return false
        if (micUnBlocked != other.micUnBlocked) return false

        return true
    }

    /**
     * Folds the four values with factor 31 in declaration order; with every default the steps run
     * -1, -32, -993, -30784.
     */
    override fun hashCode(): Int {
        var result = micOff
        result = 31 * result + cameraOff
        result = 31 * result + micBlocked
        result = 31 * result + micUnBlocked
        return result
    }

    override fun toString(): String {
        return "SessionMediaSettings(micOff=$micOff, cameraOff=$cameraOff, " +
            "micBlocked=$micBlocked, micUnBlocked=$micUnBlocked)"
    }
}
