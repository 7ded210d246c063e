/*
 * Logs a fixed debug line and ignores the table list passed in.
 */
package app.members.participants

import app.log.Logger2

class DiscussionModeOnTableLogger {

    suspend operator fun invoke(table: List<String>) {
        Logger2.d("DiscussionMode", "onTable")
    }
}
