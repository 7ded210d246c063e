/*
 * A single-method source of the current user's settings.
 */
package meeting

import avatar.CurrentUserSettings
import kotlinx.coroutines.flow.Flow

/** The current user's own settings (hand, camera, microphone, avatar, reaction) as they change. */
fun interface MeetingStateSource {
    /**
     * Emits again each time a setting changes.
     */
    fun userSettings(): Flow<CurrentUserSettings>
}
