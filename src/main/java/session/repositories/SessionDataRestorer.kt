/*
 * Copies session flags from a saved Bundle back into the repository's state flows. Invoking the
 * object is the same as calling restore.
 */
package session.repositories

import android.os.Bundle
import app.meeting.event.SessionMediaSettings

class SessionDataRestorer(private val repository: SessionDataRepository) {
    suspend operator fun invoke(bundle: Bundle) = restore(bundle)

    /**
     * Each key falls back to its default when absent. For example, a bundle without "emoji" turns
     * emoji reactions on, and one without "users" sets ten students per table.
     */
    suspend fun restore(bundle: Bundle) {
        repository.isReactionSoundsEnabled.value = bundle.getBoolean("sound", false)
        repository.isReactionEmojisEnabled.value = bundle.getBoolean("emoji", true)
        repository.isChatLinksClickable.value = bundle.getBoolean("link", true)
        repository.isAnonymousReactions.value = bundle.getBoolean("reactions", true)
        repository.isAnonymousChat.value = bundle.getBoolean("anoanymousChat", true)
        repository.isAnonymousQa.value = bundle.getBoolean("anoanymousQA", true)
        repository.isK12.value = bundle.getBoolean("k12", false)
        repository.staffOnly.value = bundle.getBoolean("staffOnly", false)
        repository.isRaiseHandsDisabled.value = bundle.getBoolean("raiseHands", false)
        repository.maxStudentsPerTable.value = bundle.getInt("users", 10)
        repository.isDiscussionMode.value = bundle.getBoolean("discussion", false)
        repository.isAutoUnmuteRaisedHands.value = bundle.getBoolean("unmute:raiseHands", true)
        // A missing array gives an empty blocked-mic list rather than null.
        repository.blockedMicIds.value = bundle.getStringArray("mic:staff:block")?.toList().orEmpty()
        // Media settings are not read from the bundle; each call resets all four fields to -1.
        repository.mediaSettings.value = SessionMediaSettings(-1, -1, -1, -1)
        repository.isChatOnlyToStaff.value = bundle.getBoolean("chat:staff:enabled", false)
        // Stored under "qaEnabled", but the value is whether Q&A is disabled.
        repository.isQaDisabled.value = bundle.getBoolean("qaEnabled", false)
    }
}
