/*
 * Deletes a note by id within the current meeting, then records an analytics event.
 */
package notes.usecases

import app.notes.NotesRepository
import engagement.EngagementSender
import engagement2.Engagement
import session.connect.CurrentMeetingRepository

class DeleteNoteUseCase (
    val notesRepository: NotesRepository,
    val currentMeetingRepository: CurrentMeetingRepository,
    val analytics: EngagementSender
) {

    suspend fun deleteNote(noteId: Long) {
        val meetingId = currentMeetingRepository.getCurrentMeetingId()
        notesRepository.delete(meetingId, noteId)
        // Unlike the create case, this sends EventRest, and it is skipped if delete throws.
        analytics.dispatch(Engagement.Rest.EventRest("note", "delete"))
    }

}
