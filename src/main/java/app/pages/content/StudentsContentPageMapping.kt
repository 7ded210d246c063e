package app.pages.content

import app.members.ParticipantLayout
import app.screens.ScreenState

/**
 * Map layout event to screen state
 */
internal class StudentsContentPageMapping(
    private val event: ParticipantLayout
) {
    /**
     * The when is exhaustive over the two layouts; Gallery carries paging fields and maps
     * hasInstructor through.
     */
    fun map(): ScreenState = when(event) {
        is ParticipantLayout.StudentsLayout -> ScreenState.Students(
            participants = event.participants
        )
        is ParticipantLayout.GalleryLayout -> ScreenState.Gallery(
            participants = event.participants,
            page = event.page,
            totalParticipants = event.totalParticipants,
            canGoBack = event.canGoBack,
            canGoNext = event.canGoNext,
            totalPages = event.totalPages,
            hasInstructor = event.hasInstructor
        )
    }
}
