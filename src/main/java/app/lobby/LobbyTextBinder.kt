/*
 * Callback that writes each received string into the lobby fragment's title view.
 */
package app.lobby

import com.brilaro.student.screens.lobby.LobbyFragment

class LobbyTextBinder(
    val fragment: LobbyFragment,
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        fragment.binding.title.text = text
    }
}
