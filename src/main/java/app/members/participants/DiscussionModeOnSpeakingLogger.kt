/*
 * Logs a fixed debug line and ignores the speaking map passed in.
 */
package app.members.participants

import app.log.Logger2

class DiscussionModeOnSpeakingLogger {

    suspend operator fun invoke(speaking: Map<String, String>) {
        Logger2.d("DiscussionMode", "onSpeaking")
    }
}
