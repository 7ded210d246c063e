/*
 * Signs in through GenericLoginUseCase against SchoolServer and asks classApi for the class
 * meeting as a student. The meeting must carry the class id, name, media cluster, table names in
 * order, seating strategy and the user's media token. A locked class must raise
 * RoomLockedException, and a TA's sign-in must raise TaRoleException with its message.
 */
package app.network.api

import androidx.test.core.app.ApplicationProvider
import app.auth.GenericLoginUseCase
import app.playback2.UrlSettings
import api.rsp.SeatingStrategy
import exceptions.RoomLockedException
import exceptions.TaRoleException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SchoolServer

/** The checks AndroidApiClassUseCase makes on the meeting the server hands out before a class is joined. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeetingRolesTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val tom = server.addUser(school, "tom@acme.example", "Tom", role = "ta")
    /**
     * The tables listed here are what availableVtgs must return, in the same order.
     */
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email, tom.email), tables = listOf("Front", "Back"))
    private val link = server.start()
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }

    @After
    fun stop() = server.stop()

    private suspend fun signInAs(token: String) =
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(token, "google", null, "", "", null)

    /**
     * Each call is a fresh request, so changing the lock or the signed-in user takes effect on the
     * next one.
     */
    private suspend fun meeting() = rest.classApi.meeting(bio.roomName, "student", 1, bio.joinToken, false, false)

    @Test
    fun studentGetsTheMeetingAndLockedRoomOrStaffRoleIsRefused() = runBlocking {
        signInAs(ann.signInToken)
        val m = meeting()
        assertEquals(bio.id, m.classId)
        assertEquals("Biology 101", m.roomName)
        assertEquals("ems00", m.emsClusterId)
        assertEquals(listOf("Front", "Back"), m.vtgInfo.availableVtgs.map { it.vtgName })
        assertEquals(SeatingStrategy.StudentControlled, m.vtgInfo.vtgStrategy)
        assertEquals(ann.msAuthToken, m.user.msAuthToken)

        bio.locked = true
        // fail runs only if meeting returns, so a missing exception fails the test. The lock is
        // lifted again so that the TA is refused only for its role.
        try { meeting(); fail("locked room") } catch (e: RoomLockedException) {}
        bio.locked = false

        signInAs(tom.signInToken)
        try { meeting(); fail("a TA cannot join as a student") } catch (e: TaRoleException) {
            assertEquals("Only student role allowed", e.message)
        }
    }
}
