/*
 * Splits speaking users into a read-only interface and an implementation that owns the mutable
 * set; only updateSpeaking changes it.
 */
package participant.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The users speaking in the class's discussion mode. */
interface SpeakingParticipantsRepository {
    val speakingUsers: StateFlow<Set<String>>
}

/** Kept from the participants state events (their discussionModeUsers). */
class SpeakingParticipantsRepositoryImpl : SpeakingParticipantsRepository {
    private val state = MutableStateFlow<Set<String>>(emptySet())

    override val speakingUsers: StateFlow<Set<String>> get() = state

    fun updateSpeaking(users: Set<String>) {
        // Replaces the whole set rather than merging, so a user missing from users stops speaking.
        state.value = users
    }
}
