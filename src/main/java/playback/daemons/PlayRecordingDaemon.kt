/*
 * Turns play-recording events into the playback item held in the shared host state. Each event
 * feeds two state flows: the recording id and the playback state. One coroutine maps each new id
 * to entry data added for the current session, plus optional fetched metadata. A second coroutine
 * combines that data with the latest state and then writes a built item, clears the item, or
 * leaves it alone. The clear and skip choices depend on whether the current user is the host.
 */
package playback.daemons

import app.daemon.DaemonTask
import app.media.VideoSourceRepository
import app.network.api.ClassApi
import app.playback.PlaybackMetaDataFetcher
import app.playback.parsers.MultiTypeJsonParser
import app.playback.parsers.PlaybackItemFactory
import app.playback.repository.PlaybackHostRepository
import app.playback.repository.PlaybackHostState
import app.playback2.PlaybackEntityData
import app.socket2.eventListener
import app.socket2.toListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import playback.PlayRecordingEvent
import playback.PlayRecordingType
import playback.PlaybackMetadata
import session.connect.CurrentMeetingRepository
import usecase.ClassEventsUseCase

//===== START: Daemon =====
@AssistedDaemon(clz = DaemonTask::class)
internal class PlayRecordingDaemon(
    val eventSource: ClassEventsUseCase,
    val recordingRepository: MultiTypeJsonParser,
    val recordingStateFactory: PlaybackItemFactory,
    val recordingFetcher: PlaybackMetaDataFetcher,
    val repository: PlaybackHostState,
    val hostRepository: PlaybackHostRepository,
    val playbackUseCase: ClassApi,
    val videoSourceRepository: VideoSourceRepository,
    val sessionProvider: CurrentMeetingRepository,
) : DaemonTask {

    override fun isEnabled(): Boolean = true

    /**
     * Latest recording id from events; null means no recording, which clears playbackDataFlow.
     */
    private val recordingIdFlow = MutableStateFlow<Int?>(null)
    /**
     * Entry data and metadata for the current recording id, or null when no id is set.
     */
    private val playbackDataFlow = MutableStateFlow<PlaybackData?>(null)
    /**
     * Latest playback state; it is only overwritten when an event carries a state, so otherwise it
     * keeps the previous value.
     */
    private val playbackStateFlow = MutableStateFlow<PlayRecordingEvent.State?>(null)

    override suspend fun execute(scope: CoroutineScope) {
        val listener = scope.eventListener(recordingRepository) { onPlayRecording(it as PlayRecordingEvent) }

        eventSource.publishEvents(
            listOf(
                PlayRecordingType.PLAY_RECORDING.toListener(listener)
            ), allowDuplicate = false
        )

        // recordingIdFlow -> fetch metadata flow
        scope.launch {
            // distinctUntilChanged stops a repeated id from adding the entry again. collectLatest
            // cancels an add or fetch still in flight when a newer id arrives, so a slow reply for
            // an old id cannot overwrite data for the new one.
            recordingIdFlow.distinctUntilChanged { old, new -> old == new }
                .collectLatest { recordingId ->
                    if (recordingId == null) { // Handle case when recording is null
                        playbackDataFlow.value = null
                        return@collectLatest;
                    }

                    // Failures while adding or fetching are ignored.
                    runCatching {
                        // Adds this recording as an entity.
                        val sessionId = sessionProvider.getSessionId();
                        // If addEntry or fetch throws, playbackDataFlow keeps its previous value,
                        // which may still describe an earlier recording.
                        val entryData = playbackUseCase.addEntry(sessionId, "student", recordingId);
                        // Metadata is fetched only when the entry carries metadata; otherwise it
                        // is stored as null.
                        val metadata = entryData.metadata?.let { recordingFetcher.fetch(recordingId, it) };

                        playbackDataFlow.value =
                            PlaybackData(recordingId = recordingId, entityData = entryData, metadata = metadata);
                    }
                }
        }

        // combine playbackDataFlow and playbackStateFlow -> update repository
        scope.launch {
            // Pairs the two latest values so the collector can check them together.
            data class State(
                val data: PlaybackData?,
                val state: PlayRecordingEvent.State?
            )

            playbackDataFlow.combine(playbackStateFlow, transform = ::State)
                .collectLatest { state ->
                    val hostState = repository.hostState.value;
                    /**
                     * When this user is the host and a host item exists for another recording, or
                     * there is no data, the update is skipped. Example: the item is for recording
                     * 5, new data is for 7, and the host id equals the user id, so nothing
                     * changes.
                     */
                    if (hostState != null && (state.data == null || state.data.recordingId!= hostState.recordingId)) {
                        if (hostRepository.hostIdState.value == hostRepository.userSession.userId())
                            return@collectLatest;
                    }

                    /**
                     * Missing data, missing state, or a state marked beforeStopping clears the
                     * item, but only for non-hosts.
                     */
                    if (state.data == null || state.state == null || state.state.beforeStopping == true) {
                        if (hostRepository.hostIdState.value != hostRepository.userSession.userId())
                            repository.hostState.value = null;
                        return@collectLatest;
                    }

                    /**
                     * The recording id is passed as playbackCount and the entry's hls value as
                     * filePath.
                     */
                    val playbackItem = recordingStateFactory.createPlaybackItem(
                        playbackCount = state.data.recordingId,
                        filePath = state.data.entityData.hls,
                        entityData = state.data.entityData,
                        metadata = state.data.metadata,
                        state = state.state
                    )

                    repository.hostState.value = playbackItem

                    /**
                     * The video source is reset only when the new item has a clip.
                     */
                    if (playbackItem.clip != null) {
                        videoSourceRepository.resetSource();
                    }

                }
        }
    }

    private suspend fun onPlayRecording(event: PlayRecordingEvent) {
        // A null info or id sets the id to null. That clears playbackDataFlow and then, through
        // the combine, the host item for non-hosts.
        recordingIdFlow.value = event.info?.recordingId;
        event.state?.let { playbackStateFlow.value = it }       // handleState
    }

    /**
     * Result of adding a recording entry: the id it was added for, the returned entity data and
     * any fetched metadata.
     */
    data class PlaybackData(
        val recordingId: Int,
        val entityData: PlaybackEntityData,
        val metadata: PlaybackMetadata?
    )
}
//===== END: Daemon =====
