/*
 * Rows of the notes list: a date header label, or a note with id, time and text.
 */
package com.brilaro.student.screens.notes

import org.joda.time.DateTime

sealed interface NotesListItem {
    data class TimeStamp(val label: String) : NotesListItem

    data class Data(
        val id: Long,
        val ts: DateTime,
        val text: String,
    ) : NotesListItem
}
