/*
 * Declares Retrofit calls to list, save and delete notes for a room. Each returns a raw Response.
 */
package app.remote

import api.request.CreateNoteEntityRequest
import api.response.RspNoteCreateEntity
import api.response.RspNoteDeleteEntity
import api.response.RspNoteListEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NoteApi {

    /**
     * Both the room and the note id go in the query string, since this DELETE has no body.
     */
    @DELETE("environment-mm/note")
    suspend fun deleteNote(
        @Query("roomId") roomId: String,
        @Query("studentNoteId") studentNoteId: Long
    ) : Response<RspNoteDeleteEntity>

    @GET("environment-mm/note")
    suspend fun getNote(
        @Query("roomId") roomId: String
    ) : Response<RspNoteListEntity>

    /**
     * The note is serialized as the body by the client's configured converter.
     */
    @POST("environment-mm/note")
    suspend fun saveNote(
        @Body note: CreateNoteEntityRequest
    ) : Response<RspNoteCreateEntity>
}
