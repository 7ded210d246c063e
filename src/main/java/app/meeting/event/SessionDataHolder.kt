/*
 * Wrapper that Gson can fill from a JSON object, putting its sessionData key into data and its
 * roomId key into a private field.
 */
package app.meeting.event

import com.google.gson.annotations.SerializedName

class SessionDataHolder<T> {
    @SerializedName("sessionData")
    var data: T? = null

    /**
     * roomId has no getter, so outside code cannot read it; it only takes part in equality, hash
     * and text form.
     */
    @SerializedName("roomId")
    private var roomId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDataHolder<*>) return false

        if (data != other.data) return false
        if (roomId != other.roomId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (roomId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SessionDataHolder(data=$data, roomId=$roomId)"
    }
}
