package screens

import app.log.Logger2
import app.presentation.SessionDataPresentationScreen as Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScreenStateResetter {
    /**
     * Null means no current screen; it starts empty and resetCurrentScreen returns it there.
     */
    val screenState = MutableStateFlow<Screen?>(null)
    val currentScreen: StateFlow<Screen?> = screenState

    fun resetCurrentScreen() {
        Logger2.d("Screens-Return", "reset current screen")
        screenState.value = null
    }

    /** Selects the screen the server names (null for none or an unknown name). */
    fun setScreenState(screen: Screen?) {
        screenState.value = screen
    }
}
