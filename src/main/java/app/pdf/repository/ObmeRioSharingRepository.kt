/*
 * Tracks a shared live file through a state flow. An active event either opens it at once or parks
 * it as Updated until approve(). An opened file is then downloaded, and the state becomes Loaded
 * or Failed. One ReentrantLock guards both the sharing flag and the state, but the download runs
 * outside it, so each result is applied only if the same location is still Opened. withLast passes
 * the event of a Loaded state to a page-change block.
 */
package app.pdf.repository

import app.download.SessionFileRepository
import app.obmerio.ObmeRioEvent
import app.obmerio.ObmeRioOutcome
import pdf.page.ChangePdfPageCoroutine
import session.repositories.SessionSettings
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ObmeRioSharingRepository(
    private val fileRepositoryImpl: SessionFileRepository,
    private val appConfigurationRepository: SessionSettings
) {
    /**
     * Set when approve() finds an Updated state; later events then skip approval until an inactive
     * event clears it.
     */
    private var sharing = false

    private val stateFlow = MutableStateFlow<ObmeRioOutcome?>(null)

    val state = stateFlow

    private val lock = ReentrantLock()

    /**
     * Reads the state and sets sharing under the lock, then replays the parked event outside it.
     * Because sharing is now true, the replay takes the Opened path. If the state is not Updated,
     * nothing happens.
     */
    suspend fun approve() {
        val value = lock.withLock {
            stateFlow.value.also { if (it is ObmeRioOutcome.Updated) sharing = true }
        }
        if (value is ObmeRioOutcome.Updated) {
            onLiveFileShared(value.event)
        }
    }

    suspend fun onLiveFileShared(
        event: ObmeRioEvent
    ) {
        val proceed = lock.withLock {
            // Because withLock is inline, these returns leave onLiveFileShared itself, not just
            // the lambda.
            if (!event.isActive) {
                sharing = false
                stateFlow.value = null

                return
            }

            when (val value = stateFlow.value) {
                is ObmeRioOutcome.Opened -> {
                    // The same location is already downloading, so a repeated event starts no
                    // second download.
                    if (value.location == event.fileLocation) {
                        return
                    }
                }
                is ObmeRioOutcome.Loaded -> {
                    if (value.location == event.fileLocation) {
                        // Same document already loaded: only refresh the event and page
                        stateFlow.value = value.copy(
                            event,
                            value.file,
                            value.location,
                            event.page
                        )
                        return
                    }
                }
                else -> {}
            }

            // Example: setting false, or sharing true, gives Opened plus a download; setting true
            // with sharing false gives Updated and stops here.
            if (!appConfigurationRepository.dataStore.get() || sharing) {
                stateFlow.value = ObmeRioOutcome.Opened(
                    event.fileLocation
                )
                true
            } else {
                // Wait for approve() before downloading
                stateFlow.value = ObmeRioOutcome.Updated(event)
                false
            }
        }

        // The lock is released here, so events arriving during the download can replace the state.
        if (!proceed) return

        try {
            // A null result is turned into an IOException so the catch below records Failed.
            val file: File = fileRepositoryImpl.downloadFile(
                event.fileLocation
            ) ?: throw java.io.IOException("not downloaded: ${event.fileLocation}")

            lock.withLock {
                val value = stateFlow.value

                // Apply the result only if the same file is still Opened; a newer event may have
                // replaced the state during the download, and that newer state stays.
                if (value is ObmeRioOutcome.Opened
                    && value.location == event.fileLocation) {
                    stateFlow.value = ObmeRioOutcome.Loaded(
                        event,
                        file,
                        event.fileLocation,
                        event.page
                    )
                }
            }
        } catch (e: Throwable) {
            lock.withLock {
                val value = stateFlow.value

                // A failure is reported only for the file still being opened; a newer state stays.
                if (value is ObmeRioOutcome.Opened
                    && value.location == event.fileLocation) {
                    stateFlow.value = ObmeRioOutcome.Failed(
                        event.fileLocation,
                        e
                    )
                }
            }
        }
    }

    suspend fun withLast(block: ChangePdfPageCoroutine) {
        val value = stateFlow.value

        // Reads the state without the lock; only a Loaded state reaches the block.
        if (value is ObmeRioOutcome.Loaded && value != null) {
            block.invoke(value.event)
        }
    }
}
