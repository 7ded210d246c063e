/*
 * Holds a note's id, DateTime timestamp and text, with alias getters for each field.
 */
package api.rsp

import org.joda.time.DateTime

data class NoteEntity(
    val id: Long,
    val ts: DateTime,
    val noteText: String
) {
    val noteId: Long get() = id
    val timestamp: DateTime get() = ts
    val text: String get() = noteText
}
