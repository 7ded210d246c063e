/*
 * Request body that sends a room id, a list of engagement maps and a client timestamp, plus a
 * fixed source value, under the SerializedName keys.
 */
package api.request

import com.google.gson.annotations.SerializedName
data class EngagementEntityRequest(
    @field:SerializedName("roomId")
    val roomId: String,
    @field:SerializedName("engagements")
    val engagements: List<Map<String, Any>>,
    @field:SerializedName("clientTimestamp")
    val clientTimestamp: Long
) {
    /**
     * Set in the class body rather than the constructor, so copy and the component functions leave
     * it out, but it is still a field and is still serialized.
     */
    @field:SerializedName("source")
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
     * Mixes the fields in the same order as equals, each step multiplying by 31, so two requests
     * that are equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = result * 31 + roomId.hashCode()
        result = result * 31 + engagements.hashCode()
        return result * 31 + clientTimestamp.hashCode()
    }

    override fun toString(): String =
        "ReqEngagementEntity(source=$source, roomId=$roomId, engagements=$engagements, clientTimestamp=$clientTimestamp)"
}
