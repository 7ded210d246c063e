package api.request

import nk.b_2

data class EngagementEntityRequest(
    @field:b_2("roomId")
    val roomId: String,
    @field:b_2("engagements")
    val engagements: List<Map<String, Any>>,
    @field:b_2("clientTimestamp")
    val clientTimestamp: Long
) {
    /**
     * Fixed client tag sent with every request and left out of the constructor so callers cannot
     * change it.
     */
    @field:b_2("source")
    val source: String = "example-android-app"

    // source is declared outside the constructor, so it is compared and hashed here explicitly
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngagementEntityRequest) return false
        return source == other.source &&
            roomId == other.roomId &&
            engagements == other.engagements &&
            clientTimestamp == other.clientTimestamp
    }

    /**
     * Fields are folded in the order equals checks them, each step multiplying by 31.
     */
    override fun hashCode(): Int {
        // Example: two requests differing only in clientTimestamp compare unequal and hash
        // differently.
        var result = source.hashCode()
        result = result * 31 + roomId.hashCode()
        result = result * 31 + engagements.hashCode()
        return result * 31 + clientTimestamp.hashCode()
    }

    override fun toString(): String =
        "ReqEngagementEntity(source=$source, roomId=$roomId, engagements=$engagements, clientTimestamp=$clientTimestamp)"
}
