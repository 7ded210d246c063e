package app.participants2

import avatar.ParticipantsStateUpdateEvent
import participant.state.DefaultEvent
import participant.state.ParticipantStateActive
import participant.state.ParticipantStateError
import participant.state.ParticipantStateIdle
import participant.state.SoundUnMutedEvent
import participant.state.SpeakingParticipantsRepositoryImpl

/**
 * Applies a [ParticipantsStateUpdateEvent] to the participant state repositories.
 */
class ParticipantStateUpdateUseCase(
    private val speakingParticipantsRepositoryImpl: SpeakingParticipantsRepositoryImpl,
    private val videoOffRepository: DefaultEvent,
    private val soundUnMutedRepository: SoundUnMutedEvent,
    private val micBlockedRepositoryImpl: ParticipantStateActive,
    private val galleryOptOutRepository: ParticipantStateIdle,
    private val observingTablesRepositoryImpl: ParticipantStateError
) {
    /**
     * Each event field goes to its own repository in this fixed order; an exception from one
     * update skips all later ones.
     */
    suspend fun updateState(event: ParticipantsStateUpdateEvent) {

        micBlockedRepositoryImpl.update(event.micBlockedStates)
        speakingParticipantsRepositoryImpl.updateSpeaking(event.discussionModeUsers)
        videoOffRepository.update(event.videoOffStates)
        galleryOptOutRepository.update(event.galleryOutOptStates)
        soundUnMutedRepository.update(event.audioUnMutedStates)
        observingTablesRepositoryImpl.update(event.observingTableStates)
    }

    /**
     * ParticipantsStateDaemon's entry: the participants state parsers hand over their event
     * untyped; a participants state event is applied, anything else is ignored.
     */
    suspend fun update(event: Any?) {
        if (event is ParticipantsStateUpdateEvent) updateState(event)
    }
}

/** ParticipantsStateDaemon's name for the use case. */
typealias ParticipantsStateUpdateUseCase = ParticipantStateUpdateUseCase
