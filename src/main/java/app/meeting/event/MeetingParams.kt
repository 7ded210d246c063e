/*
 * Holds the values needed to take part in one class meeting: class and room identity, the user's
 * stream id and auth token, the seating strategy, two lock flags and an optional cluster id. A
 * second constructor takes the same values in another order and under other names and passes them
 * on to the primary one, so objects built either way compare equal. Equality, hash and text form
 * cover all nine stored values; className is left out because it only returns roomId.
 */
package app.meeting.event

import api.rsp.SeatingStrategy

class MeetingParams(
    val classId: Int,
    val roomId: String,
    val roomName: String,
    val userStreamId: String,
    val userMsAuthToken: String,
    val vtgStrategy: SeatingStrategy,
    val isRoomLocked: Boolean,
    val isVtgLocked: Boolean,
    val emsClusterId: String?,
) {
    /** The room id under the name the join requests use for it. */
    val className: String get() = roomId

    /** The parameters under the names the class connection builds them with (from the room's answer). */
    constructor(
        vtgStrategy: SeatingStrategy,
        classId: Int,
        roomId: String,
        roomName: String,
        userStreamId: String,
        userJwt: String,
        areSettingsLocked: Boolean,
        isVtgLocked: Boolean,
        clusterId: String?,
    ) : this(classId, roomId, roomName, userStreamId, userJwt, vtgStrategy, areSettingsLocked, isVtgLocked, clusterId)

    /**
     * Two instances are equal only when all nine stored values match; two null emsClusterId values
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingParams) return false

        if (classId != other.classId) return false
        if (roomId != other.roomId) return false
        if (roomName != other.roomName) return false
        if (userStreamId != other.userStreamId) return false
        if (userMsAuthToken != other.userMsAuthToken) return false
        if (vtgStrategy != other.vtgStrategy) return false
        if (isRoomLocked != other.isRoomLocked) return false
        if (isVtgLocked != other.isVtgLocked) return false
        if (emsClusterId != other.emsClusterId) return false

        return true
    }

    /**
     * Starts from classId and folds in each further value with the factor 31, in the same order
     * equals checks them; a null emsClusterId adds 0.
     */
    override fun hashCode(): Int {
        var result = classId
        result = 31 * result + roomId.hashCode()
        result = 31 * result + roomName.hashCode()
        result = 31 * result + userStreamId.hashCode()
        result = 31 * result + userMsAuthToken.hashCode()
        result = 31 * result + vtgStrategy.hashCode()
        result = 31 * result + isRoomLocked.hashCode()
        result = 31 * result + isVtgLocked.hashCode()
        result = 31 * result + (emsClusterId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MeetingParams(classId=$classId, roomId=$roomId, roomName=$roomName, " +
            "userStreamId=$userStreamId, userMsAuthToken=$userMsAuthToken, vtgStrategy=$vtgStrategy, " +
            "isRoomLocked=$isRoomLocked, isVtgLocked=$isVtgLocked, emsClusterId=$emsClusterId)"
    }
}
