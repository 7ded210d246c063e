package app.requests

import app.classroom.control.ClassroomState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds pending classroom requests; at most one equal entry is kept, and replacing the list
 * notifies collectors. Each change is applied atomically: daemons change the list from their own
 * threads, and a change made from a stale copy would bring back a request another one removed.
 */
class ParticipantRequestStore {

    private val requests: MutableStateFlow<List<ClassroomState>> = MutableStateFlow(emptyList())
    val requestsView: StateFlow<List<ClassroomState>> = requests

    fun removeRequestsOfType(request: ClassroomState) {
        // Drops every entry whose class accepts the given request, so all requests of that type
        // go.
        requests.update { list -> list.filterNot {
            it.javaClass.isInstance(request)
        } }
    }

    /** The user answered or dismissed [request]: requests of its kind are dropped. */
    fun handle(request: ClassroomState) = removeRequestsOfType(request)

    fun addRequest(request: ClassroomState) {
        requests.update { list -> list.toMutableList().apply {
            // Equality-based check: adding an equal request twice leaves a single copy.
            if (!contains(request)) {
                add(request)
            }
        } }
    }
}
