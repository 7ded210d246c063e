/*
 * Runs the school setup use cases against a local SchoolServer through a real RestClient under
 * Robolectric. The fields build a school with oidc settings, one user and one class listing that
 * user, and start the server before the client is made. The single test goes in order: load the
 * configuration from a class link, save the link, check the saved sign-in, then look up rooms.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import app.config.AuthMode2
import app.network.api.RestClient
import app.playback2.UrlSettings
import com.brilaro.utils.exceptions.DifferentUrlSettingsException
import com.brilaro.utils.exceptions.InvalidRoomNameException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.connect.ParseClassUrlUseCase
import session.connect.RoomConnectionFlowUseCase
import session.connect.connect
import session.repositories.ClassInfoConfigRepository
import stubs.server.SchoolServer
import stubs.server.json

/** Setting up a school link: its app configuration is saved, a saved sign-in is checked, rooms are looked up on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchoolSetupTest {
    private val server = SchoolServer()
    /**
     * authMode oidc plus this block is what load turns into AuthMode2.OPENID and the clientId
     * asserted below.
     */
    private val school = server.addSchool(environment = "acme").also {
        it.authMode = "oidc"
        it.oidc = json("wellKnownUrl" to "https://idp.example/.well-known/openid-configuration", "promptMode" to "login", "clientId" to "acme-app")
    }
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext())
    private val parser = ParseClassUrlUseCase(rest.classApi)

    @After
    fun stop() = server.stop()

    @Test
    fun appConfigIsSavedAndSavedSignInIsValidAndRoomsResolveOnTheSavedLink() = runBlocking {
        // R carries the class name with its space percent-encoded, and j carries the class's join
        // token, which load returns as config.token.
        val settings = UrlSettings("$link?R=Biology%20101&j=${bio.joinToken}")
        val sandbox = SandboxConfigUseCase(rest.session, rest.configApi)
        val config = sandbox.load(settings)
        assertEquals(AuthMode2.OPENID, config.authMode)
        assertEquals(bio.joinToken, config.token)
        assertEquals("acme-app", config.oidcConfig.clientId)
        // read back from the saved rsp_config
        val saved = sandbox.readConfig()!!
        assertEquals(listOf(config.version, config.token, config.authMode, config.oidcConfig), listOf(saved.version, saved.token, saved.authMode, saved.oidcConfig))
        // loadGuest on the same link yields GUEST even though the school is set to oidc.
        assertEquals(AuthMode2.GUEST, sandbox.loadGuest(settings).authMode)

        // Saved before the validity checks and room lookups, which both receive rest.savedUrl.
        rest.savedUrl.saveUrl(settings)
        val isValid = IsUserValidUseCase(rest.userApi, rest.configApi, rest.userData, parser, rest.headers, rest.savedUrl)
        assertFalse("not signed in yet", isValid.check())
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "oidc", null, null, null, null)
        assertTrue(isValid.check())
        // Withdrawing the user's terms on the server makes the next check false, so check follows
        // the server's current state rather than an earlier result.
        ann.tnc = false
        assertFalse("terms not accepted", isValid.check())

        val flow = RoomConnectionFlowUseCase(parser, ClassInfoConfigRepository(rest.classApi), rest.savedUrl)
        val room = flow.connect("Biology 101")
        assertEquals("Biology 101", room.roomName)
        assertEquals(bio.id, flow.classInfoConfigRepository.classInfoConfig!!.classId)
        // fail() sits inside try so it runs only if connect returns, and its AssertionError is not
        // caught by these catch clauses. An unknown name throws InvalidRoomNameException; a link
        // on another host throws DifferentUrlSettingsException.
        try { flow.connect("No such room"); fail() } catch (e: InvalidRoomNameException) {}
        try { flow.connect("https://other.classroomhost.example/acme?R=Biology"); fail() } catch (e: DifferentUrlSettingsException) {}
    }
}
