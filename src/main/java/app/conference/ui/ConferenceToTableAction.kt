/*
 * Navigation directions from the conference screen to the table screen that carry one boolean
 * argument; equality, hash and text depend only on that flag.
 */
package app.conference.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilaro.students.R

class ConferenceToTableAction(val leaveMeetingOnExit: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.action_conferenceFragment_to_tableFragment

    /**
     * A new Bundle is built on every read, so ConferenceToTableAction(true) yields
     * leaveMeetingOnExit=true under the LEAVE_MEETING_ON_EXIT key.
     */
    override val arguments: Bundle
        get() {
            val r = Bundle()
            r.putBoolean(LEAVE_MEETING_ON_EXIT, leaveMeetingOnExit)
            return r
        }

    /**
     * Two instances with the same flag are equal and also share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConferenceToTableAction

        if (leaveMeetingOnExit != other.leaveMeetingOnExit) return false

        return true
    }

    override fun hashCode(): Int {
        return leaveMeetingOnExit.hashCode()
    }

    override fun toString(): String {
        return "ActionConferenceFragmentToTableFragment(leaveMeetingOnExit=$leaveMeetingOnExit)"
    }

    companion object {
        const val LEAVE_MEETING_ON_EXIT = "leaveMeetingOnExit"
    }
}
