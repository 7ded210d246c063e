/*
 * Notes load status: loading, a loaded list, or failure.
 */
package app.notes

import api.rsp.NoteEntity

sealed interface NotesState {
    data object Loading : NotesState
    data class Data(val list: List<NoteEntity>) : NotesState
    data object Error : NotesState
}
