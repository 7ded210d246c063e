package app.media

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * focusState is a MutableStateFlow, so any holder of this interface can also write it.
 */
interface AudioFocusRepository {
    val focusState: MutableStateFlow<Boolean>
    suspend fun requestFocus()
    suspend fun abandonFocus()
    suspend fun requestFocusSuspending()

    /** [requestFocus] under the name the unmute step calls it. */
    suspend fun requestAudioFocus() = requestFocus()

    /** [focusState] as the class audio settings follow it. */
    fun focusFlow(): kotlinx.coroutines.flow.Flow<Boolean> = focusState
}
