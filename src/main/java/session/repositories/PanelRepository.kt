/*
 * Holds the panel's email list as a state flow, exposed read-only as both emails and speakers;
 * processEmails replaces the whole list under a mutex.
 */
package session.repositories

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PanelRepository {

    private val emailState = MutableStateFlow<List<String>>(emptyList())
    val emails: StateFlow<List<String>> = emailState

    /** The panel's members (those who speak), as the speaking-time report reads them. */
    val speakers: StateFlow<List<String>> get() = emails

    private val mutex = Mutex()

    suspend fun processEmails(newEmails: List<String>) {
        // Each call overwrites the list with newEmails as given, without merging.
        mutex.withLock {
            emailState.update { newEmails }
        }
    }
}
