package session.repositories

import kotlinx.coroutines.flow.MutableStateFlow

class AudioModeEnabledRepository {
    val enabled = MutableStateFlow(emptyList<String>())
    val enabledAfterClear = MutableStateFlow(emptyList<String>())

    /**
     * Resets both lists together to empty.
     */
    suspend fun clear() {
        enabled.value = emptyList()
        enabledAfterClear.value = emptyList()
    }
}
