package layout

import app.members.UiVideoParticipants
import app.screen.ScreensUiData

/**
 * What the live-class screen lays out: the class pages with the selected one ([screens]) and the
 * instructors' and podium tiles ([participants]; null while no participant list has come).
 */
data class ScreensLayout(
    val screens: ScreensUiData,
    val participants: UiVideoParticipants? = null,
)
