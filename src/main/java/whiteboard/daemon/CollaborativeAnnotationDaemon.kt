/*
 * Routes start and stop annotation events to the PDF or the screen-share annotation repository,
 * chosen by the event's AnnotationType. execute builds two listeners and registers them on the
 * event bus under START_COLLABORATIVE_ANNOTATION and STOP_COLLABORATIVE_ANNOTATION. It then checks
 * the initial data for a start event and sends it through the same onWhiteBoardStart path. Live
 * start events are parsed by documentResponseConverter and stop events by belraTraParser. A start
 * found in the initial data is parsed with documentResponseConverter.parseImage.
 */
package whiteboard.daemon

import app.daemon.DaemonTask
import app.document.DocumentResponseConverter
import app.evrelio.BelraTraParser
import app.socket2.eventListener
import app.socket2.toListener
import app.whiteboard.AnnotationType
import app.whiteboard.StartAnnotationEvent
import app.whiteboard.StopAnnotationEvent
import app.whiteboard2.PdfAnnotationRepository
import app.whiteboard2.ScreenShareAnnotationRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase

/**
 *  Screenshare and pdf annotation daemon
 */
@AssistedDaemon(DaemonTask::class)
class CollaborativeAnnotationDaemon(
    val eventBus: ClassEventsUseCase,
    val documentResponseConverter: DocumentResponseConverter,
    val belraTraParser: BelraTraParser,
    val pdfAnnotationRepositoryImpl: PdfAnnotationRepository,
    val screenAnnotationRepositoryImpl: ScreenShareAnnotationRepository,
) :
    DaemonTask {

    /**
     * Both listeners are built first because publishEvents takes them as values. Initial data is
     * collected only after the live listeners are registered.
     */
    override suspend fun execute(scope: CoroutineScope) {
        /**
         * subscribe the [StartCollaborativeAnnotationEvent]
         */
        val onStartAnnotationEvent = scope.eventListener(documentResponseConverter) { event ->
            onWhiteBoardStart(event as StartAnnotationEvent?)
        }

        /**
         * subscribe the [StopAnnotationEvent]
         */
        val onStopAnnotationEvent = scope.eventListener(belraTraParser) { event ->
            when ((event as StopAnnotationEvent?)?.type) {
                // A null event, or a type other than PDF or SCREEN_SHARE, reaches the else branch
                // and stops neither repository.
                AnnotationType.PDF -> {
                    pdfAnnotationRepositoryImpl.stop()
                }
                AnnotationType.SCREEN_SHARE -> {
                    screenAnnotationRepositoryImpl.stop()
                }
                else -> Unit
            }
        }

        // Links each socket event to its listener, so starts and stops are told apart by event
        // name before their type is checked.
        eventBus.publishEvents(
            listOf(
                StartCollaborativeAnnotationEvent.toListener(onStartAnnotationEvent),
                StopCollaborativeAnnotationEvent.toListener(onStopAnnotationEvent),
            ),
            false
        )

        /**
         * handle a start event delivered with the initial data
         */
        eventBus.collectInitialData(scope) { event, data ->
            when (event) {
                // From initial data only a start event is acted on. A stop event arriving there
                // falls into the else branch and is ignored.
                StartCollaborativeAnnotationEvent.value -> {
                    onWhiteBoardStart(documentResponseConverter.parseImage(data))
                }
                else -> Unit
            }
        }
    }

    /**
     * Shared by live and initial-data starts. Each event reaches at most one repository, and a
     * null event or an unknown type reaches none.
     */
    private suspend fun onWhiteBoardStart(event: StartAnnotationEvent?) {
        when (event?.type) {
            AnnotationType.PDF -> {
                pdfAnnotationRepositoryImpl.received(event)
            }
            AnnotationType.SCREEN_SHARE -> {
                screenAnnotationRepositoryImpl.received(event)
            }
            else -> {
            }
        }
    }

    override fun isEnabled(): Boolean = true
}
