/*
 * Starts a note deletion and returns at once; the work is cut short only if the view model is
 * cleared.
 */
package app.notes.ui

import androidx.lifecycle.viewModelScope
import com.brilaro.student.screens.notes.NotesViewModel
import kotlinx.coroutines.launch

/** Deletes the note in the view model's scope, so leaving the screen does not stop it. */
fun launchDeleteNote(viewModel: NotesViewModel, noteId: Long) {
    viewModel.viewModelScope.launch { viewModel.deleteNote(noteId) }
}
