package api.request

import com.google.gson.annotations.SerializedName
data class PlaybackRoomInvitationRequest(
    @field:SerializedName("className")
    val className: String
) {
    /**
     * Body property, so the data class ignores it; the overrides below cover it.
     */
    @field:SerializedName("mode")
    val mode: String = "inviteRoom"

    // mode is declared outside the constructor, so it is compared and hashed here explicitly
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackRoomInvitationRequest) return false
        return className == other.className && mode == other.mode
    }

    /**
     * Same 31-multiplier scheme as a generated data class hashCode.
     */
    override fun hashCode(): Int = className.hashCode() * 31 + mode.hashCode()

    override fun toString(): String = "PlaybackRoomInvitationRequest(className=$className, mode=$mode)"
}
