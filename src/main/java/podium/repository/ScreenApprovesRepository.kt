/*
 * Holds the current approvals as a state flow. Both init and update replace the whole list under
 * one mutex, and neither merges the new list with the previous one.
 */
package podium.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScreenApprovesRepository {
    val approvals = MutableStateFlow<List<String>>(listOf())

    private val mutex = Mutex()
    suspend fun init(that: List<String>) {
        mutex.withLock {
            approvals.update {
                that
            }
        }
    }

    suspend fun update(list: List<String>) {
        mutex.withLock {
            approvals.update {
                list
            }
        }
    }
}
