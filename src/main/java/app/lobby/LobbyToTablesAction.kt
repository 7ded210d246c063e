/*
 * Navigation action from the lobby to the tables screen, carrying one boolean argument.
 */
package app.lobby

import android.os.Bundle
import com.brilaro.students.R
import androidx.navigation.NavDirections

data class LobbyToTablesAction(
    val leaveMeetingOnExit: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_lobbyFragment_to_tablesFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The key must match the argument name the destination reads; a fresh Bundle is built on
        // every access.
        result.putBoolean("leaveMeetingOnExit", leaveMeetingOnExit)
        return result
    }

    override fun toString(): String {
        return "ActionLobbyFragmentToTablesFragment(leaveMeetingOnExit=$leaveMeetingOnExit)"
    }

}
