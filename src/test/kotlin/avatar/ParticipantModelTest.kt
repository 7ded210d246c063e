/*
 * Covers the participant model without a server. Track ids map to roles by their prefix, and track
 * paths resolve to an owner id, plus a screen suffix for screen tracks. A Participant merges audio
 * and video keys from separate updates, and ParticipantCollection looks participants up by role.
 */
package avatar

import app.track.resolveTrackPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import participant.state.ParticipantCollection

// Robolectric because ParticipantCollection logs through android.util.Log.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParticipantModelTest {

    @Test
    fun trackIdPrefixGivesTheRole() {
        // The prefix before the underscore picks the role; an id without a known prefix gives
        // NONE.
        assertEquals(MeetingParticipantRole.ProfRole.PROF, TrackRoles.roleFromTrackId("prof_annAschoolDedu_1-video"))
        assertEquals(
            MeetingParticipantRole.CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN,
            TrackRoles.roleFromTrackId("coInstructorScreen_bobAschoolDedu_2-video")
        )
        assertEquals(MeetingParticipantRole.NoneRole.NONE, TrackRoles.roleFromTrackId("no-role-video"))
        assertEquals(MeetingParticipantRole.StudentRole.STUDENT, MeetingParticipantRole.fromValue("STUDENT"))
        assertTrue(MeetingParticipantRole.TaRole.TA.isStaff())
        assertFalse(MeetingParticipantRole.StudentRole.STUDENT.isStaff())
    }

    @Test
    fun screenTracksResolveToTheirOwnerWithTheScreenRole() {
        // In the owner part, A reads as @ and D as a dot, and the trailing _1 is dropped; an
        // instructorScreen prefix adds /instructorScreen to the result.
        assertEquals("ann@school.edu", "prof_annAschoolDedu_1".resolveTrackPath())
        assertEquals("ann@school.edu/instructorScreen", "instructorScreen_annAschoolDedu_1".resolveTrackPath())
    }

    @Test
    fun participantKeepsTracksAndMatchesItsScreens() {
        val owner = Participant("ann@school.edu", "prof_annAschoolDedu_1", null, null,
            MeetingParticipantRole.ProfRole.PROF, ConstParticipantData("Ann", null))
        // Each update sets only its non-null key, so two partial updates leave both ids set.
        owner.updateTracks("prof_annAschoolDedu_1", TrackId(audioKey = "a-audio", videoKey = null))
        owner.updateTracks("prof_annAschoolDedu_1", TrackId(audioKey = null, videoKey = "a-video"))
        assertEquals("a-audio", owner.audioTrackId)
        assertEquals("a-video", owner.videoTrackId)
        assertEquals("Ann", owner.name)
        // The owner also matches its own screen's user id; a null id does not match.
        assertTrue(owner.matchesUserId("ann@school.edu/instructorScreen"))
        assertFalse(owner.matchesUserId(null))

        val screen = Participant("ann@school.edu/instructorScreen", "instructorScreen_annAschoolDedu_1", "s-video", null,
            MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN, ConstParticipantData(null, null))
        val list = ParticipantCollection()
        list.add(owner, screen)
        // getFirst returns the owner, and it returns null once the owner is removed even though
        // the screen is still in the list, so it is not simply the first element.
        assertEquals(owner, list.getFirst())
        assertEquals(listOf(screen), list.filter(MeetingParticipantRole.InstructorScreenRole.INSTRUCTOR_SCREEN))
        list.remove(owner)
        assertNull(list.getFirst())
    }
}
