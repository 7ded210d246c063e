/*
 * Sets the lobby's audio-only switch from the given flag; a null state throws NullPointerException
 * at the !! assertion.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyFragment

class AudioCheckboxUpdater(
    private val fragment: LobbyFragment
) : (Boolean?) -> Unit {
    override fun invoke(state: Boolean?) {
        fragment.binding.audioOnlySwitch.isChecked = state!!
    }
}
