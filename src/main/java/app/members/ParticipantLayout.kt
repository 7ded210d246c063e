/*
 * Describes the two shapes the participant area can take: a paged gallery carrying its page
 * position, counts and navigation flags, or a plain list of students. Both toString overrides
 * print every field, but under the short names Gallery and Students.
 */
package app.members

internal sealed interface ParticipantLayout {

    data class GalleryLayout(
        val participants: List<UiParticipant>,
        val page: Int,
        val totalParticipants: Int,
        val canGoBack: Boolean,
        val canGoNext: Boolean,
        val totalPages: Int,
        val hasInstructor: Boolean
    ) : ParticipantLayout {
        override fun toString(): String {
            return "Gallery(participants=$participants, page=$page, totalParticipants=$totalParticipants, canGoBack=$canGoBack, canGoNext=$canGoNext, totalPages=$totalPages, hasInstructor=$hasInstructor)"
        }
    }

    data class StudentsLayout(
        val participants: List<UiParticipant>
    ) : ParticipantLayout {
        override fun toString(): String {
            return "Students(participants=$participants)"
        }
    }
}
