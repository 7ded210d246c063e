/*
 * Creates a note in the meeting that is current at call time, then records an analytics action.
 */
package notes.usecases

import app.notes.NotesRepository
import engagement.EngagementSender
import engagement2.Engagement
import session.connect.CurrentMeetingRepository

class CreateNoteUseCase(
    val notesRepository: NotesRepository,
    val currentMeetingRepository: CurrentMeetingRepository,
    val analytics: EngagementSender
) {

    suspend fun create(content: String) {
        val meetingId = currentMeetingRepository.getCurrentMeetingId()
        notesRepository.create(meetingId, content)
        // Sent only after the repository call returns, so a failed create records nothing.
        analytics.dispatch(Engagement.Rest.ActionRest("note", "create"))
    }

    /** [create] under the name the notes screen calls it by. */
    suspend fun createNote(content: String) = create(content)

}
