/*
 * Mirrors a seat lock or unlock socket event into a shared flag. Each non-null event replaces the
 * flag with the event's isLocked value. execute builds the listener in the given scope and
 * registers it with the dispatcher under the lock/unlock change type.
 */
package app.tables

import app.daemon.DaemonTask
import app.fennerex.GsonGroupParser
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import socket.eventListener
import socket.to
import tables.repository.FlagHolder
import tables.usecases.VtgLockUnlockChangeType
import usecase.ClassEventsUseCase

@AssistedDaemon(DaemonTask::class)
class SeatingLockDaemon(
    private val dispatcher: ClassEventsUseCase,
    private val seatingLockRepository: FlagHolder,
    private val seatingLockEventSource: GsonGroupParser
) : DaemonTask {
    override fun isEnabled(): Boolean {
        return true
    }


    override suspend fun execute(scope: CoroutineScope) {
        val vtgLockUnlockChangeListener = scope.eventListener(seatingLockEventSource) { data ->
            data?.let {
                // The update ignores previousLocked, so it behaves as a plain assignment. Null
                // events leave the flag untouched.
                seatingLockRepository.flag.update { previousLocked ->
                    val currentLocked = it.isLocked
                    currentLocked
                }
            }

        }
        dispatcher.publishEvents(
            listOf(
                VtgLockUnlockChangeType.VTG_LOCK_UNLOCK_CHANGE to vtgLockUnlockChangeListener,
            ),
            false,
            )
    }

}
