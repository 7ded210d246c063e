package app.pages.content

import app.members.UiParticipant
import app.screens.ScreenState
import app.whiteboard.WhiteboardEntry

/**
 * Build table screen state
 * @param state participant shown on the table screen
 * @param item whiteboard entry to show along with it
 */
class TableScreenContentPageMapping(
    private val state: UiParticipant?,
    private val item: WhiteboardEntry?,
) {
    /**
     * Calculate the table screen to show.
     * The whiteboard item is only attached while video is on; the screen is only
     * shown while video is on or can be enabled and the participant has a user id.
     */
    operator fun invoke(): ScreenState.TableScreen? {
        // A missing participant yields no screen at all, not an empty table screen.
        val current = state ?: return null
        val mediaInfo = current.mediaInfo
        val screen = ScreenState.TableScreen(
            participant = current,
            whiteboardData = when {
                // The whiteboard entry is dropped whenever video is off, even if an entry exists.
                mediaInfo.video -> item
                else -> null
            }
        )
        // Hidden unless video is on or can be enabled, and only when the participant has a
        // non-empty user id.
        return screen.takeIf {
            (mediaInfo.video || mediaInfo.canEnable) &&
                !current.participant.userId.isNullOrEmpty()
        }
    }
}
