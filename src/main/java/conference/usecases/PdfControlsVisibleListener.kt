/*
 * Reads the hand state from the given user settings and returns it.
 */
package conference.usecases

import avatar.CurrentUserSettings

class PdfControlsVisibleListener {
    suspend fun invoke(
        settings: CurrentUserSettings
    ) = settings.handState
}
