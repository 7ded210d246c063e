/*
 * Builds three pipelines, from the mic, playback and room components, and merges them into one
 * stream. Each one listens to its repository, runs the result through a mapper, combines it with a
 * selection state, and narrows the combined value to one participant. Nothing runs until the
 * returned flow is collected.
 */
package app.members.participants

import app.members.UiParticipant
import app.room.RoomParticipantsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

/**
 * Emits the participant shown on the class-wide screen: the first non-null one
 * of the three combined sources, in the order they are combined.
 */
class ParticipantsFlowProvider(
    private val roomComponents: ParticipantRepositories,
    private val participantComponents: ParticipantMicMapper,
    private val streamComponents: PlaybackListener,
) {

    fun buildFlow(): Flow<UiParticipant?> {
        val micTransform = participantComponents.transform
        val micParticipants = micTransform.repository.listen()
        val micParticipantsFlow = micTransform.mapper.map(MicParticipantsFlow(micParticipants, micTransform))
        // combine emits only once every input has emitted, then again on each new value; mapLatest
        // cancels a selection still running when newer data arrives.
        val micParticipantFlow = combine(
            micParticipantsFlow,
            participantComponents.selection.state,
            MicParticipantDataAdapter()::invoke,
        ).mapLatest(MicParticipantSelectLambda()::invoke)

        val playbackSource = streamComponents.source
        val playbackParticipants = playbackSource.repository.listen()
        val playbackParticipantsFlow = playbackSource.mapper.map(
            PlaybackParticipantsFlow(playbackParticipants, playbackSource)
        )
        // This pipeline alone adds a third input, the participants stream.
        val playbackParticipantFlow = combine(
            playbackParticipantsFlow,
            streamComponents.participants.listen(),
            streamComponents.selection.state,
            ParticipantConstructorAdapter()::invoke,
        ).mapLatest(PlaybackParticipantSelectLambda()::invoke)

        val roomSource = roomComponents.source
        val roomParticipants = roomSource.repository.listen()
        val roomParticipantsFlow = roomComponents.mapper.map(RoomParticipantsFlow(roomParticipants, roomSource))
        val roomParticipantFlow = combine(
            roomParticipantsFlow,
            roomComponents.selection.state,
            RoomParticipantDataAdapter()::invoke,
        ).mapLatest(RoomParticipantSelectLambda()::invoke)

        // Argument order sets priority: the mic result wins over playback, which wins over room,
        // since the lambda takes screen share, pinned, then instructor.
        return combine(
            micParticipantFlow,
            playbackParticipantFlow,
            roomParticipantFlow,
            ClassWideScreenListenLambda()::invoke,
        )
    }
}
