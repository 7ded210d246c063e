/*
 * An always-enabled daemon that registers two socket event listeners with the meeting media
 * listeners: close-consumer events, parsed by the payload parser, and new-publisher events, parsed
 * by the video participant parser. A close-consumer event without an available producer calls
 * joinRoom for its stream id and removes that stream's track. A new-publisher event stores its
 * track under its stream id. execute itself only registers the listeners; the handlers run as
 * events arrive.
 */
package app.media.daemons

import app.daemon.DaemonTask
import app.listeners2.ListenerRegistry
import app.media.events.CloseConsumerEvent
import app.media.events.CloseConsumerKind
import app.media.events.NewPublisherEvent
import app.media.events.NewPublisherKind
import app.media2.SessionApi
import app.network.parsing.PayloadParser
import app.network.parsing.VideoParticipantParser
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import participant.state.ParticipantRepository
import session.connect.UserSettingsUrlUseCase

@AssistedDaemon(clz = DaemonTask::class)
class MediaEventsDaemon(
    private val meetingMediaService: UserSettingsUrlUseCase,
    private val participantRepository: ParticipantRepository,
    private val zendaNexTokensRepository: SessionApi,
    private val publisherEvents: VideoParticipantParser,
    private val consumerEvents: PayloadParser,
) : DaemonTask {
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun execute(scope: CoroutineScope) {
        // The safe casts turn a payload of an unexpected type into null, and both handlers ignore
        // null.
        val closeConsumerListener = scope.eventListener(consumerEvents) { onEventCloseConsumer(it as? CloseConsumerEvent) }
        val newPublisherListener = scope.eventListener(publisherEvents) { onEventNewPublisher(it as? NewPublisherEvent) }

        val listeners =
            listOf(
                toListener(CloseConsumerKind.CLOSE_CONSUMER, closeConsumerListener),
                toListener(NewPublisherKind.NEW_PUBLISHER, newPublisherListener),
            )

        meetingMediaService.mediaListeners().addListeners(listeners, once = false)
    }

    private fun onEventCloseConsumer(payload: CloseConsumerEvent?) {
        // The track is kept while the producer is still available; joinRoom is called before the
        // track is removed.
        if (payload != null && !payload.isProducerAvailable()) {
            zendaNexTokensRepository.joinRoom(payload.streamId)
            participantRepository.removeTrack(payload.streamId)
        }
    }

    private fun onEventNewPublisher(payload: NewPublisherEvent?) {
        if (payload != null) {
            participantRepository.setTrack(payload.streamId, payload.track)
        }
    }
}
