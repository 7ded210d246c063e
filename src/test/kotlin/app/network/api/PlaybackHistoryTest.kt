/*
 * Signs a class member in, then lists the class's recordings through AndroidApiPlaybackUseCase
 * used as ClassApi, and checks the single entry's name, instructor and links.
 */
package app.network.api

import androidx.test.core.app.ApplicationProvider
import app.auth.GenericLoginUseCase
import app.playback2.UrlSettings
import app.remote.PlaybackApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer

/** A playback room's recordings come back through ClassApi with their playback links made absolute. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackHistoryTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }

    @After
    fun stop() = server.stop()

    @Test
    fun recordingsComeWithAbsoluteLinks() = runBlocking {
        // The recording's hls is set to a path relative to the host, while src is already
        // absolute.
        server.addRecording(school, bio, "Week 1", "https://media.example/w1.mp4", "Prof. Oak").also { it.hls = "/recordings/w1.m3u8" }
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, null, null, null)
        // The use case gets the saved URL, PlaybackApi created from the shared Retrofit, and the
        // app's Gson.
        val classApi: ClassApi = AndroidApiPlaybackUseCase(rest.savedUrl, rest.retrofit.create(PlaybackApi::class.java), rest.gson)

        val history = classApi.listEntries(bio.roomName, "student")

        val week1 = history.single()
        assertEquals("Week 1", week1.recordingName)
        assertEquals("Prof. Oak", week1.instructor)
        // An absolute src comes back unchanged; only the relative hls is prefixed with a host,
        // which gives the expected value below.
        assertEquals("https://media.example/w1.mp4", week1.src)
        assertEquals("https://school.classroomhost.example/recordings/w1.m3u8", week1.hls)
    }
}
