/*
 * Suspending helper that forwards note text to the view model's featureToggles.createNote.
 */
package app.notes.ui

import com.brilaro.student.screens.notes.NotesViewModel

internal suspend fun NotesViewModel.createNote(content: String) {
    val featureToggles = this.featureToggles
    featureToggles.createNote(content)
}
