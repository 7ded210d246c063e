package session.repositories

import kotlinx.coroutines.flow.update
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

    /**
     * Turns one participant's video on (adds the id to [enabled]) or off (removes it); ids whose
     * video has gone are pruned from [enabled] when the subscriptions are next worked out.
     */
    fun toggleForParticipant(participantId: String, on: Boolean) {
        enabled.update { ids -> if (on) ids - participantId + participantId else ids - participantId }
    }
}
