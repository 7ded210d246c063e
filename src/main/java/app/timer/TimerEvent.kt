/*
 * Gson target for a socket timer message: a notification type string plus the nested timer
 * payload. Both properties are lateinit with private setters, so only deserialisation fills them,
 * and equals, hashCode or toString throw on an instance that Gson has not populated.
 */
package app.timer

import com.google.gson.annotations.SerializedName
class TimerEvent {
    @SerializedName("notificationType")
    lateinit var notificationType: String
        private set

    /**
     * Read from the wire key "timeRemaining" and parsed as a whole TimerEntityEvent object.
     */
    @SerializedName("timeRemaining")
    lateinit var entity: TimerEntityEvent
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerEvent) return false

        if (notificationType != other.notificationType) return false
        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notificationType.hashCode()
        result = 31 * result + entity.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimerEvent(notificationType=$notificationType, entity=$entity)"
    }
}
