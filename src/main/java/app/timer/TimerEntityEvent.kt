/*
 * Gson-mapped payload of a timer notification: whether it started, its start time, duration, time
 * left, percent and whether the time text is shown. Each field starts at false or 0, so a key
 * absent from the JSON keeps that default instead of failing. It is a plain class rather than a
 * data class, so equality, hashing and text form are written out here and must be updated by hand
 * whenever a field is added.
 */
package app.timer

import com.google.gson.annotations.SerializedName
/**
 * Field names on the wire differ from the Kotlin names via SerializedName; renaming a property is
 * safe, changing an annotation is not.
 */
class TimerEntityEvent {
    @SerializedName("isTimerStart")
    var timerStarted = false

    @SerializedName("startedAt")
    var startedAt: Long = 0

    @SerializedName("durationMS")
    var duration = 0

    @SerializedName("timeLeft")
    var timeLeft = 0

    @SerializedName("percent")
    var percent = 0

    @SerializedName("isTimeTextShowing")
    var timeTextShowing = false

    /**
     * Compares all six fields; adding a field without listing it here makes differing events
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerEntityEvent) return false

        if (timerStarted != other.timerStarted) return false
        if (startedAt != other.startedAt) return false
        if (duration != other.duration) return false
        if (timeLeft != other.timeLeft) return false
        if (percent != other.percent) return false
        if (timeTextShowing != other.timeTextShowing) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same six fields as equals; Int fields are added directly, and the Long goes
        // through hashCode.
        var result = timerStarted.hashCode()
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + duration
        result = 31 * result + timeLeft
        result = 31 * result + percent
        result = 31 * result + timeTextShowing.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels here are short forms and match neither the wire keys nor every property name.
        return "TimerEntityEvent(started=$timerStarted, startedAt=$startedAt, duration=$duration, timeLeft=$timeLeft, percent=$percent, showing=$timeTextShowing)"
    }
}
