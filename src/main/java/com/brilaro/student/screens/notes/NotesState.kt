/*
 * States of the notes screen: loading, loaded rows, or failure.
 */
package com.brilaro.student.screens.notes

sealed interface NotesState {
    data object Loading : NotesState

    data class Data(val entries: List<NotesListItem>) :
        NotesState

    data object Error : NotesState
}
