package app.meeting.event

class StaffOnlyEvent(
    val restricted: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaffOnlyEvent) return false

        if (restricted != other.restricted) return false

        return true
    }

    override fun hashCode(): Int {
        return restricted.hashCode()
    }

    override fun toString(): String {
        return "StaffOnlyEvent(restricted=$restricted)"
    }
}
