package app.requests

import app.classroom.control.ClassroomState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds pending classroom requests; at most one equal entry is kept, and replacing the list
 * notifies collectors.
 */
class ParticipantRequestStore {

    private val requests: MutableStateFlow<List<ClassroomState>> = MutableStateFlow(emptyList())
    val requestsView: StateFlow<List<ClassroomState>> = requests

    fun removeRequestsOfType(request: ClassroomState) {
        // Drops every entry whose class accepts the given request, so all requests of that type
        // go.
        requests.value = requests.value.filterNot {
            it.javaClass.isInstance(request)
        }
    }

    fun addRequest(request: ClassroomState) {
        requests.value = requests.value.toMutableList().apply {
            // Equality-based check: adding an equal request twice leaves a single copy.
            if (!contains(request)) {
                add(request)
            }
        }
    }

    /** The student answered or dismissed [request] on its card: it is no longer pending. */
    fun handle(request: ClassroomState) {
        requests.value = requests.value - request
    }
}
