/*
 * Carries one flag for whether reaction emojis are enabled; equality, hash and text form rest on
 * that flag alone, so equal flags give equal events.
 */
package app.meeting.event

class ReactionEmojisEvent(
    val enabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactionEmojisEvent) return false

        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "ReactionEmojisEvent(enabled=$enabled)"
    }
}
