package app.pages.content

import app.members.participants.ParticipantFlowBuilder
import app.whiteboard2.ScreenShareAnnotationRepository

/**
 * Use case holding the sources of the table screen content page.
 */
class TableScreenContentPageUseCase(
    val screenShareAnnotationRepository: ScreenShareAnnotationRepository,
    val settings: ParticipantFlowBuilder,
)
