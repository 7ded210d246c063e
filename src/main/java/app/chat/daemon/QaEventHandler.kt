/*
 * Listens for forum Q&A server events and applies each one to the local Q&A repository. execute
 * pairs a flow use case with a handler method to build each listener. It then maps every
 * event-type key to one of those listeners and registers the whole list on the event bus in one
 * call. Each handler does nothing when its event is null. Otherwise it deletes, inserts or updates
 * stored messages, using the room id read from the repository's provider at the time the event
 * arrives.
 */
package app.chat.daemon

import app.chat.DeleteMessageEvent
import app.chat.ForumAddNewAnswerFromServerType
import app.chat.ForumAddNewAnswerWithFileFromServerType
import app.chat.ForumAddNewTopicFromServerType
import app.chat.ForumAddTopicWithFileEvent
import app.chat.ForumDeleteAnswerEvent
import app.chat.ForumDeleteTopicEvent
import app.chat.ForumPinUnpinTopicEvent
import app.chat.ForumToggleVerifyAnswerEvent
import app.chat.QaMessageEvent
import app.chat.QaPinnedEvent
import app.chat.QaVerifiedEvent
import app.chat.messageId
import app.chat2.IdDataResultFlowUseCase
import app.chat2.QaMessageFlowUseCase
import app.chat2.QaPairFlowUseCase
import app.chat2.VerifiedDataFlowUseCase
import app.chat3.QaRepository
import app.daemon.DaemonTask
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class QaEventHandler(
    private val eventBus: ClassEventsUseCase,
    private val qaRepository: QaRepository,
    private val topicFlows: IdDataResultFlowUseCase,
    private val verifiedFlows: VerifiedDataFlowUseCase,
    private val answerFlows: QaMessageFlowUseCase,
    private val pinnedFlows: QaPairFlowUseCase,
) : DaemonTask {

    /**
     * Always returns true, so this daemon is never skipped.
     */
    override fun isEnabled(): Boolean = true

    /**
     * All listeners are built before the list is published, so every event type has its handler
     * when registration happens.
     */
    override suspend fun execute(scope: CoroutineScope) {
        val deleteTopic = eventListener(scope, topicFlows, ::deleteQaTopic)
        val deleteAnswer = eventListener(scope, topicFlows, ::deleteQaTopic)
        val verified = eventListener(scope, verifiedFlows, ::verifiedAnswer)
        // Shared by the plain and the with-file variant of each event
        val answerAdded = eventListener(scope, answerFlows, ::addedAnswer)
        val topicAdded = eventListener(scope, answerFlows, ::addedAnswer)
        val pinned = eventListener(scope, pinnedFlows, ::updatePinned)
        // Several keys point at the same listener object: both answer variants go to answerAdded
        // and both topic variants go to topicAdded.
        val events = listOf(
            toListener(ForumDeleteTopicEvent.FORUM_DELETE_TOPIC, deleteTopic),
            toListener(ForumDeleteAnswerEvent.FORUM_DELETE_ANSWER, deleteAnswer),
            toListener(ForumToggleVerifyAnswerEvent.FORUM_TOGGLE_VERIFY_ANSWER, verified),
            toListener(ForumAddNewAnswerFromServerType.TYPE, answerAdded),
            toListener(ForumAddNewAnswerWithFileFromServerType.TYPE, answerAdded),
            toListener(ForumAddNewTopicFromServerType.TYPE, topicAdded),
            toListener(ForumAddTopicWithFileEvent.FORUM_ADD_TOPIC_WITH_FILE, topicAdded),
            toListener(ForumPinUnpinTopicEvent.FORUM_PIN_UNPIN_TOPIC, pinned),
        )
        eventBus.publishEvents(events, false)
    }

    /**
     * The whole event goes to the repository's delete, which decides what to remove from it.
     */
    private suspend fun deleteQaTopic(event: DeleteMessageEvent?) {
        if (event == null) return
        qaRepository.delete(event)
    }

    private suspend fun verifiedAnswer(event: QaVerifiedEvent?) {
        if (event == null) return
        // The room id is looked up on each event, so the verified flag is written for whichever
        // room is current when the event arrives.
        qaRepository.messagesDao.syncMessages(qaRepository.roomIdProvider.roomId(), event.messageId, event.verified)
    }

    private suspend fun addedAnswer(event: QaMessageEvent?) {
        if (event == null) return
        // The single event is wrapped in a one-element list so that the repository's batch insert
        // can be reused.
        qaRepository.insertEntries(listOf(event))
    }

    private suspend fun updatePinned(event: QaPinnedEvent?) {
        if (event == null) return
        // The event's pinned flag is passed to updateLastEdited for the current room and the
        // event's message id.
        qaRepository.messagesDao.updateLastEdited(qaRepository.roomIdProvider.roomId(), event.messageId, event.pinned)
    }
}
