/*
 * Sends a class rating through SendClassRatingUseCase to a local test school server and reads back
 * what the server stored. The room comes from a SessionConnectionState wrapped in
 * CurrentMeetingRepository, and the REST client points at the server's link. A review sent before
 * sign-in must neither reach the server nor throw; the one after GenericLoginUseCase must be
 * stored with the room and the user.
 */
package exit.review

import androidx.test.core.app.ApplicationProvider
import api.rsp.SeatingStrategy
import app.meeting.event.CurrentMeetingData
import app.network.api.RestClient
import app.auth.GenericLoginUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.connect.CurrentMeetingRepository
import session.repositories.SessionConnectionState
import stubs.server.SchoolServer
import app.playback2.UrlSettings

/** Rating a class: SendClassRatingUseCase sends PUT environment/reviews for the current room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClassRatingTest {
    private val server = SchoolServer()
    private val school = server.addSchool(environment = "acme")
    private val ann = server.addUser(school, "ann@acme.example", "Ann")
    private val bio = server.addClass(school, "Biology 101", members = listOf(ann.email))
    private val link = server.start()
    /**
     * Saving the server's link as the REST client's URL makes every API call go to this server.
     */
    private val rest = RestClient(ApplicationProvider.getApplicationContext()).also { it.savedUrl.saveUrl(UrlSettings(link)) }

    /**
     * Runs after each test so the server is shut down between tests.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun ratingReachesTheServerAndAFailedSendIsSwallowed() = runBlocking {
        val state = SessionConnectionState()
        // The meeting data carries Biology 101's room id, which the rating request is expected to
        // send.
        state.updateData(CurrentMeetingData(bio.id, "t", bio.roomName, bio.roomId, SeatingStrategy.StudentControlled, false, "s1"))
        val rating = SendClassRatingUseCase(rest.classApi, CurrentMeetingRepository(state))

        // Not signed in: the server refuses, and the use case does not throw.
        rating.review(2)
        // Reaching this line at all shows that the refused request did not throw out of review.
        assertEquals(0, school.reviews.size)

        // Signing in with Ann's token sets the REST client's stored headers and user data, which
        // the second review then uses.
        GenericLoginUseCase(rest.userApi, rest.configApi, rest.headers, rest.userData).login(ann.signInToken, "google", null, "", "", null)
        rating.review(4)
        assertEquals(1, school.reviews.size)
        val sent = school.reviews.single()
        // The value is read as any Number, so the test does not depend on which numeric type the
        // server's parser produced.
        assertEquals(4, (sent["reviewValue"] as Number).toInt())
        assertEquals(bio.roomId, sent["roomId"])
        assertEquals(ann.email, sent["userName"])
    }
}
