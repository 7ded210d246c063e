/*
 * Models meeting roles as a sealed interface in which every case is a one-constant enum carrying
 * its wire string. fromValue walks a fixed list of all eleven constants and returns the first
 * whose value equals the input ignoring case, so "PROF" and "prof" both give ProfRole.PROF.
 * TrackRoles feeds it the prefix of a track id. isStaff tests the enum type, so
 * CoInstructorScreenRole is not staff although its name contains co-instructor.
 */
package avatar

/**
 * A participant's role in a meeting. Each role is a one-constant enum so callers can test either
 * the kind (`is ProfRole`) or the value (`== ProfRole.PROF`); [value] is the role's name on the
 * wire (server role fields and the prefix of a track id).
 */
sealed interface MeetingParticipantRole {
    /**
     * fromValue compares this string ignoring case; if two roles matched that way, the earlier one
     * in fromValue's list would win.
     */
    val value: String

    /** The class's staff: the instructor, co-instructors and TAs. */
    fun isStaff(): Boolean = this is ProfRole || this is CoInstructorRole || this is TaRole

    enum class ProfRole(override val value: String) : MeetingParticipantRole { PROF("prof") }

    enum class CoInstructorRole(override val value: String) : MeetingParticipantRole { CO_INSTRUCTOR("coInstructor") }

    enum class TaRole(override val value: String) : MeetingParticipantRole { TA("ta") }

    enum class StudentRole(override val value: String) : MeetingParticipantRole { STUDENT("student") }

    enum class GuestRole(override val value: String) : MeetingParticipantRole { GUEST("guest") }

    /**
     * NONE is both a listed role and the fallback, so "none", null and "teacher" all give it.
     */
    enum class NoneRole(override val value: String) : MeetingParticipantRole { NONE("none") }

    enum class GalleryVideoRole(override val value: String) : MeetingParticipantRole { GALLERY_VIDEO("galleryVideo") }

    enum class InstructorScreenRole(override val value: String) : MeetingParticipantRole { INSTRUCTOR_SCREEN("instructorScreen") }

    enum class ClasswideScreenRole(override val value: String) : MeetingParticipantRole { CLASSWIDE_SCREEN("classwideScreen") }

    enum class TableScreenRole(override val value: String) : MeetingParticipantRole { TABLE_SCREEN("tableScreen") }

    enum class CoInstructorScreenRole(override val value: String) : MeetingParticipantRole { CO_INSTRUCTOR_SCREEN("coInstructorScreen") }

    /**
     * The companion has a name, so Java callers reach fromValue through
     * MeetingParticipantRole.MeetingParticipantRoleParser. A role added as a new enum but left out
     * of fromValue's list would parse as NONE.
     */
    companion object MeetingParticipantRoleParser {
        /**
         * The role whose value matches, ignoring case; an unknown or null value is [NoneRole.NONE].
         */
        fun fromValue(value: String?): MeetingParticipantRole =
            listOf(
                ProfRole.PROF, CoInstructorRole.CO_INSTRUCTOR, TaRole.TA, StudentRole.STUDENT,
                GuestRole.GUEST, NoneRole.NONE, GalleryVideoRole.GALLERY_VIDEO,
                InstructorScreenRole.INSTRUCTOR_SCREEN, ClasswideScreenRole.CLASSWIDE_SCREEN,
                TableScreenRole.TABLE_SCREEN, CoInstructorScreenRole.CO_INSTRUCTOR_SCREEN
            ).firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NoneRole.NONE
    }
}
