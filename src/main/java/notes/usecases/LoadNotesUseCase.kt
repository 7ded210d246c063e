/*
 * Ties two repositories together: the current meeting's id picks which notes the repository loads,
 * and the extension at the end supplies that id.
 */
package notes.usecases

import app.notes.NotesRepository
import session.connect.CurrentMeetingRepository

/** Loads the student's notes of the current class session into NotesRepository's state. */
class LoadNotesUseCase(
    private val notesRepository: NotesRepository,
    private val currentMeetingRepository: CurrentMeetingRepository,
) {
    /**
     * The id is read on every call, so a later session loads its own notes.
     */
    suspend fun loadNotes() = notesRepository.load(currentMeetingRepository.getCurrentMeetingId())
}

/** Notes are filed under the room of the class session. */
fun CurrentMeetingRepository.getCurrentMeetingId(): String = getMeetingId()
