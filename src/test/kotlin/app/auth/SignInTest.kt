/*
 * Tests the sign-in use cases against a local SchoolServer through a real RestClient under
 * Robolectric. A provider sign-in should store the profile, the CSRF token and the session cookie,
 * then list only the user's classes with their schedules; a SAML sign-in completes only with the
 * challenge it sent; refused sign-ins store nothing. Each test adjusts the school or adds classes,
 * then calls start to save the link before signing in, and @After stops the server.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import app.config.AuthMode
import app.media.AppContextHolder
import app.network.api.AndroidApiOidcUseCase
import app.network.api.RestClient
import app.remote.OAuthApi
import auth.OidcUseCaseHolder
import auth.UnauthorizedException
import com.brilaro.utils.exceptions.ApiRequestException
import java.time.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer
import stubs.server.Schedule

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann", picture = "https://pics.example/ann.png")
    private val link = server.start() // before the client: it trusts the stand-in's certificate from then on
    private val rest = RestClient(ApplicationProvider.getApplicationContext())
    /**
     * One login use case shared by the tests; the SAML test wraps it in ExternalLoginUseCase.
     */
    private val login = GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData)

    @After
    fun stop() = server.stop()

    private fun start() {
        rest.savedUrl.saveUrl(app.playback2.UrlSettings(link))
    }

    /** The stored session cookie is written in the background after each response. */
    private fun awaitCookie(): String {
        // Polls up to 100 times, 20 ms apart, so for about two seconds, for a Cookie header
        // starting with sid=; because repeat is inline, the return inside it leaves awaitCookie.
        repeat(100) { rest.headers.getHeaders()["Cookie"]?.takeIf { it.startsWith("sid=") }?.let { return it }; Thread.sleep(20) }
        // fail throws an AssertionError when no such cookie turned up in time.
        fail("no session cookie stored"); error("")
    }

    @Test
    fun signInStoresTheUserAndHeadersAndTheClassListComesWithItsSchedule() = runBlocking {
        // A fixed instant in epoch milliseconds, so the schedule can be checked for exact values.
        val monday9 = 1_765_789_200_000L // 2025-12-15 09:00 UTC
        // The first class runs for 3,600,000 ms from that start on the two listed days and lists
        // the user; the second class is added without the user.
        server.addClass(school, "Biology 101", listOf(Schedule.of(monday9, monday9 + 3_600_000, DayOfWeek.MONDAY, DayOfWeek.SUNDAY)), listOf(ann.email))
        server.addClass(school, "Not mine")
        start()

        val rsp = login.login(ann.signInToken, "google", null, "", "", null)

        assertEquals("Ann", rsp.name)
        assertEquals("Ann", rest.userData.name.get())
        assertEquals(ann.email, rest.userData.email.get())
        assertEquals("https://pics.example/ann.png", rest.userData.avatar.get())
        assertFalse(rest.userData.isLms.get())
        val csrf = rest.headers.csrfToken.get()
        assertNotNull(csrf)
        assertEquals(csrf, rest.headers.getHeaders()["Csrf-Token"])
        // Only waits for the cookie; its value is not checked beyond the sid= prefix.
        awaitCookie()

        val classes = RemoteClassesListUseCase(rest.userApi).loadRemoteClasses().toList()
        // Only the class that lists the user comes back.
        assertEquals(1, classes.size)
        val bio = classes.single()!!
        assertEquals("Biology 101", bio.name)
        assertTrue(bio.active)
        val schedule = bio.schedule.single()
        assertEquals(monday9, schedule.start.millis)
        assertEquals(monday9 + 3_600_000, schedule.end.millis)
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.SUNDAY), schedule.daysOfWeek)
    }

    @Test
    fun samlCallbackWithTheChallengeSentCompletesTheSignIn() = runBlocking {
        school.authMode = "saml"
        start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val oidc = OidcGeneratorUseCase(OidcUseCaseHolder(AndroidApiOidcUseCase(rest.retrofit.create(OAuthApi::class.java), rest.gson)), AppContextHolder(context))
        val saml = ExternalLoginUseCase(login, SandboxConfigUseCase(rest.session, rest.configApi), PkceStore(), oidc, rest.userData)
        // Starting as a guest lets the last assertion show that the completed sign-in clears the
        // flag.
        rest.userData.isGuest.set(true)

        // A SAML school gets an external page to open rather than a signed-in user; if login
        // returns anything else, the cast fails the test with ClassCastException.
        val page = saml.login(app.playback2.UrlSettings(link)) as AuthMode.ExternalUrl
        val challenge = page.url.substringAfter("challenge=")
        assertTrue(page.url, page.url.startsWith("https://school.classroomhost.example/api/acme/saml/login?redirect_uri=exampleapp://saml-callback&client=app&challenge="))
        try {
            saml.onSamlResult(ann.signInToken, "", "", "another-attempt")
            fail("a result for another challenge is refused")
        } catch (e: RuntimeException) {
            assertEquals("", rest.userData.email.get())
        }

        assertEquals("Ann", saml.onSamlResult(ann.signInToken, "", "", challenge).name)
        assertEquals(ann.email, rest.userData.email.get())
        assertFalse(rest.userData.isGuest.get())
    }

    @Test
    fun refusedSignInStoresNothingAndClassListFallsBackToEmpty() = runBlocking {
        // Guests are turned off so the guest login below gets a coded refusal.
        school.allowGuests = false
        start()
        try {
            login.login("not-a-token", "google", null, "", "", null)
            fail("unknown token must be refused")
        } catch (e: UnauthorizedException) {
        }
        try {
            login.login("", "guest", null, "", "", "Guest Gus")
            fail("guests are not allowed here")
        } catch (e: ApiRequestException) {
            assertEquals("GUEST_NOT_ALLOWED", e.request.errorCode)
        }
        assertEquals("", rest.userData.email.get())
        // not signed in: the server answers 401 and the list is empty
        assertEquals(emptyList<Any>(), RemoteClassesListUseCase(rest.userApi).loadRemoteClasses().toList())
    }
}
