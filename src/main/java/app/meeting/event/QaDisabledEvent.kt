/*
 * Wraps a single disabled flag as an event value; equality, hash and text form depend on that flag
 * alone, so events with the same flag compare equal.
 */
package app.meeting.event

class QaDisabledEvent(
    val disabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QaDisabledEvent) return false

        if (disabled != other.disabled) return false

        return true
    }

    override fun hashCode(): Int {
        return disabled.hashCode()
    }

    override fun toString(): String {
        return "QaDisabledEvent(disabled=$disabled)"
    }
}
