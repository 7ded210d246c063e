/*
 * Keeps the merged flags in one state flow and, in a second, the users whose flag is true,
 * rewritten after each update; all six public flows are that second flow.
 */
package ne

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * One per-user flag of the class participants (video off, mic blocked, sound unmuted, gallery
 * opt-out, observing tables), kept by user name. update merges the flags a state event carries
 * (an explicit false clears a user); the flows give the users whose flag is on. name only labels
 * dumpState.
 */
open class ParticipantStateWriter(private val name: Any) {

    private val states = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    private val onUsers = MutableStateFlow<List<String>>(emptyList())

    /** The user names whose flag is on. */
    val userIds: StateFlow<List<String>> get() = onUsers

    val stateFlow: StateFlow<List<String>> get() = onUsers

    // The names the participant use cases read the same list by.
    val soundUnMuted: StateFlow<List<String>> get() = onUsers
    val micBlocked: StateFlow<List<String>> get() = onUsers
    val videoOff: StateFlow<List<String>> get() = onUsers
    val optOut: StateFlow<List<String>> get() = onUsers

    fun update(changes: Map<String, Boolean>) {
        // updateAndGet applies the merge atomically, and a key in changes overrides the stored
        // one. Example: {a=true, b=true} plus {b=false, c=true} gives {a=true, b=false, c=true}.
        val merged = states.updateAndGet { it + changes }
        // From that map the list is [a, c], in the map's insertion order; cleared users stay in
        // the map as false.
        onUsers.value = merged.filterValues { it }.keys.toList()
    }

    fun dumpState(): String = "$name ${states.value}"

}
