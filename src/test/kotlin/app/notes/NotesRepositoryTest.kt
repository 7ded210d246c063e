/*
 * Checks NotesRepository against SchoolServer through the real RestClient and its Retrofit
 * NoteApi, reading the repository's state flow after each suspend call. The server is set up and
 * started in the field initializers. The test body saves the URL and logs in before any notes
 * call, because the notes requests go through that same client. The test checks both the list the
 * repository shows and the notes stored on the server for the user.
 */
package app.notes

import androidx.test.core.app.ApplicationProvider
import app.auth.GenericLoginUseCase
import app.network.api.AndroidApiNotesUseCase
import app.network.api.RestClient
import app.remote.NoteApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotesRepositoryTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val biology = server.addClass(school, "Biology 101", members = listOf(ann.email))
    /**
     * start() returns the link; the test body saves it as the app URL, so every request from rest
     * reaches this server.
     */
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext())
    /**
     * The repository is built on the same RestClient's Retrofit and Gson, so it shares the saved
     * URL and the headers that login fills in.
     */
    private val notes = NotesRepository(AndroidApiNotesUseCase(rest.retrofit.create(NoteApi::class.java), rest.gson))

    @After
    fun stop() = server.stop()

    @Test
    fun notesAreSavedListedAndDeletedOnTheServer() = runBlocking {
        rest.savedUrl.saveUrl(app.playback2.UrlSettings(link))
        // Login is given rest.headers and rest.userData, the objects the notes requests use, so it
        // has to run before the first notes call.
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, "", "", null)
        val room = school.roomFor(biology).roomId

        // create before the first load is sent but not shown: only Data takes new notes
        notes.create(room, "cells")
        // The state stays Loading after a create with no prior load; the server count of 2 below
        // shows that the note was still stored.
        assertEquals(NotesState.Loading, notes.state.value)
        notes.load(room)
        notes.create(room, "mitochondria")
        // After load the state is Data, so the second create is added to the shown list; the order
        // follows creation, first cells and then mitochondria.
        val shown = (notes.state.value as NotesState.Data).list
        assertEquals(listOf("cells", "mitochondria"), shown.map { it.noteText })
        // Server side: two notes under ann's email in this room, one for each create, including
        // the one that was never shown.
        assertEquals(2, school.roomFor(biology).notes[ann.email]!!.size)

        // delete drops the note from the Data list at once; the reload after it shows that the
        // server removed it too, not only the local list.
        notes.delete(room, shown.first().noteId)
        assertEquals(listOf("mitochondria"), (notes.state.value as NotesState.Data).list.map { it.noteText })
        notes.load(room)
        assertEquals(listOf("mitochondria"), (notes.state.value as NotesState.Data).list.map { it.noteText })

        // a failed load (unknown room) turns the state into Error
        notes.load("no-such-room")
        assertTrue(notes.state.value is NotesState.Error)
    }
}
