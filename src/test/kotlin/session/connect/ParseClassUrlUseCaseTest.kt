/*
 * Checks ParseClassUrlUseCase over the class API of a RestClient, against a SchoolServer with
 * school environment acme and one class, Biology 101. A link ending in the class's short token
 * must resolve to the full class link, with room name, class id, join token and API base. A link
 * that already names R comes back as given, without a class id. A token the server doesn't know
 * must fail with a ClassUrlParseException that carries a cause.
 */
package session.connect

import androidx.test.core.app.ApplicationProvider
import app.errors.ClassUrlParseException
import app.network.api.RestClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseClassUrlUseCaseTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    /**
     * The token is the last path segment of the first test's link, and that segment is how the
     * link finds this class.
     */
    private val biology = server.addClass(school, "Biology 101").also { it.shortToken = "abc-def-ghi" }
    init { server.start() } // before the client: it trusts the stand-in's certificate from then on
    private val parse = ParseClassUrlUseCase(RestClient(ApplicationProvider.getApplicationContext()).classApi)

    @After
    fun stop() = server.stop()

    @Test
    fun shortRoomCodeResolvesToTheClassRoomAndJoinToken() = runBlocking {
        val link = parse.parse("https://school.classroomhost.example/acme/sandbox/abc-def-ghi?lang=en") as ParsedLink.FullLink
        // The token segment is dropped from the path. R becomes the class name with its space
        // written as +, j becomes the server's join token, and the link's own lang=en follows
        // them.
        assertEquals("https://school.classroomhost.example/acme/sandbox?R=Biology+101&j=${biology.joinToken}&lang=en", link.url.uri.toString())
        assertEquals(biology.id, link.classId)
        assertEquals("Biology 101", link.displayRoomName)
        assertEquals("Biology 101", link.url.queryValueR)
        assertEquals("https://school.classroomhost.example/api/acme/", link.url.apiBaseUrl)
    }

    @Test
    fun linkWithoutRoomCodeIsKeptAsGivenAndUnknownCodeIsAParseError() = runBlocking {
        val plain = parse.parse("https://school.classroomhost.example/acme?R=Chemistry") as ParsedLink.FullLink
        assertEquals("https://school.classroomhost.example/acme?R=Chemistry", plain.url.originOrUrl)
        assertEquals("Chemistry", plain.displayRoomName)
        assertNull(plain.classId)
        try {
            parse.parse("https://school.classroomhost.example/acme/sandbox/zzz-zzz-zzz")
            fail("an unknown room code must not resolve")
        } catch (e: ClassUrlParseException) {
            assertTrue(e.cause.toString(), e.cause != null)
        }
    }
}
