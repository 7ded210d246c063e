/*
 * Suspending helper that passes a note id to the view model's eventLogger.deleteNote.
 */
package app.notes.ui

import com.brilaro.student.screens.notes.NotesViewModel

internal suspend fun NotesViewModel.deleteNote(id: Long) {
    val eventLogger = this.eventLogger
    eventLogger.deleteNote(id)
}
