/*
 * Flattens a snapshot into the twelve positional arguments of mapParticipants, taking each one
 * from the list, video or auxiliary part.
 */
package app.members.participants

/**
 * Passes the parts of a [ParticipantsSnapshot] on to [UiParticipantDataUseCase].
 */
internal class UiParticipantDataMapLambda(
    private val useCase: UiParticipantDataUseCase,
) {

    /**
     * The argument order must follow the parameters of mapParticipants; for example, raiseHands
     * goes second and soundUnMuted sixth, though both come from list.
     */
    suspend operator fun invoke(participantsSnapshot: ParticipantsSnapshot) = useCase.mapParticipants(
        participantsSnapshot.students,
        participantsSnapshot.list.raiseHands,
        participantsSnapshot.video.videoProducers,
        participantsSnapshot.other.micBlocked,
        participantsSnapshot.list.reactions,
        participantsSnapshot.list.soundUnMuted,
        participantsSnapshot.video.videoOff,
        participantsSnapshot.video.galleryOptOut,
        participantsSnapshot.other.videoClip,
        participantsSnapshot.video.videoAvailable,
        participantsSnapshot.other.atTableInfo,
        participantsSnapshot.other.playbackHost,
    )
}
