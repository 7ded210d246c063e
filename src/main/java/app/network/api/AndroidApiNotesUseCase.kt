/*
 * Lists, creates and deletes a room's notes over NoteApi. Each Gson-parsed answer is unwrapped
 * with getOrThrow, so server or parse failures surface as exceptions.
 */
package app.network.api

import api.request.CreateNoteEntityRequest
import api.rsp.NoteEntity
import app.remote.NoteApi
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * [NotesRepositoryApi] over the `environment-mm/note` endpoints; the session key is the room id.
 */
@AssistedRepository(clz = NotesRepositoryApi::class)
class AndroidApiNotesUseCase(
    private val noteApi: NoteApi,
    private val gson: Gson
) : NotesRepositoryApi {

    /**
     * Each note's text in the answer becomes noteText; id and ts are copied as they are.
     */
    override suspend fun list(sessionKey: String): List<NoteEntity> =
        parseResponse(noteApi.getNote(roomId = sessionKey), gson).getOrThrow().notes
            .map { NoteEntity(id = it.id, ts = it.ts, noteText = it.text) }

    /**
     * The timestamp is sent as an ISO string in UTC, and the visibility scope as a one-element
     * audience list. The first returned note is the result, and an empty notes list throws
     * NoSuchElementException.
     */
    override suspend fun create(sessionKey: String, visibilityScopeTo: String, timestamp: DateTime, noteText: String): NoteEntity =
        parseResponse(
            noteApi.saveNote(
                CreateNoteEntityRequest(
                    isoTime = timestamp.withZone(DateTimeZone.UTC).toString(),
                    noteText = noteText,
                    roomId = sessionKey,
                    audience = listOf(visibilityScopeTo)
                )
            ),
            gson
        ).getOrThrow().notes.first()

    /**
     * Returns the answer's ok flag; a failed call throws rather than returning false.
     */
    override suspend fun delete(sessionKey: String, noteId: Long): Boolean =
        parseResponse(noteApi.deleteNote(roomId = sessionKey, studentNoteId = noteId), gson).getOrThrow().ok
}
