/*
 * Lists, creates and deletes one session's notes by session key; create returns the new note and
 * delete returns a success flag.
 */
package app.network.api

import api.rsp.NoteEntity
import org.joda.time.DateTime

/**
 * The student's private notes of one class session (room), kept by the school's server.
 */
interface NotesRepositoryApi {
    suspend fun list(sessionKey: String): List<NoteEntity>
    suspend fun create(sessionKey: String, visibilityScopeTo: String, timestamp: DateTime, noteText: String): NoteEntity
    suspend fun delete(sessionKey: String, noteId: Long): Boolean
}
