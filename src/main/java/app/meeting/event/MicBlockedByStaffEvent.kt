/*
 * Carries the users whose microphone staff has blocked, as a value whose equality and hash depend
 * only on that list.
 */
package app.meeting.event

/**
 * @param users the list of users from which microphone blocked
 * */
class MicBlockedByStaffEvent(
    val users: List<String>
) {
    /**
     * List equality follows element order, so the same users in another order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicBlockedByStaffEvent) return false

        if (users != other.users) return false

        return true
    }

    override fun hashCode(): Int {
        return users.hashCode()
    }

    override fun toString(): String {
        return "MicBlockedByStaffEvent(users=$users)"
    }
}
