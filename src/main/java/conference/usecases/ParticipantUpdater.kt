/*
 * Function over a ParticipantList that removes the participant built from one stream key.
 */
package conference.usecases

import app.track.resolveTrackPath
import app.track.toAudioKey
import app.track.toVideoKey
import avatar.ConstParticipantData
import avatar.MeetingParticipantRole
import avatar.Participant
import participant.state.ParticipantList

class ParticipantUpdater(
    private val key: String,
    private val dependencies: ParticipantDependencies,
) : (ParticipantList) -> Boolean {

    override fun invoke(list: ParticipantList): Boolean {
        // The list is given a fully built Participant, not the key: track path, video and audio
        // keys derive from the key, the role is fixed to student, and name and avatar are read
        // from the current user data.
        list.remove(
            Participant(
                userId = key.resolveTrackPath(),
                streamId = key,
                videoTrackId = key.toVideoKey(),
                audioTrackId = key.toAudioKey(),
                role = MeetingParticipantRole.StudentRole.STUDENT,
                data = ConstParticipantData(
                    name = dependencies.userDataRepository.name.get(),
                    avatarUrl = dependencies.userDataRepository.avatar.get()
                )
            )
        )
        // Returns true whether or not anything was removed.
        return true
    }
}
