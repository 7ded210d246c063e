/*
 * Feeds live file-share updates into the sharing repository from two sources: share-mode events
 * pushed while the task runs, and the initial data collected when it starts. The listener is
 * registered first and initial data is collected after it. Payloads from either path reach the
 * same onLiveFileShared call.
 */
package app.quabetor

import app.daemon.DaemonTask
import app.document.DocumentResponseConverter
import app.obmerio.LiveFileShareMode
import app.obmerio.ObmeRioEvent
import app.pdf.repository.ObmeRioSharingRepository
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class ObmeRioSharing(
    private val classEventsUseCase: ClassEventsUseCase,
    private val quabeTorService: ObmeRioSharingRepository,
    private val documentResponseConverter: DocumentResponseConverter,
) : DaemonTask {
    override fun isEnabled(): Boolean = true
    override suspend fun execute(scope: CoroutineScope) {
        val eventSharedListener = scope.eventListener(documentResponseConverter) {
            quabeTorService.onLiveFileShared(it as ObmeRioEvent)
        }
        classEventsUseCase.publishEvents(listOf(
            LiveFileShareMode.SHARE_MODE.toListener(eventSharedListener),
        ), allowDuplicate = false)
        classEventsUseCase.collectInitialData(scope) { event, data ->
            when {
                // Only entries whose event name equals the share-mode value are parsed here; the
                // when ignores every other initial entry.
                event == LiveFileShareMode.SHARE_MODE.value -> {
                    val next = with(documentResponseConverter) { data.parseDocumentData() }
                    quabeTorService.onLiveFileShared(next)
                }
            }
        }
    }
}
