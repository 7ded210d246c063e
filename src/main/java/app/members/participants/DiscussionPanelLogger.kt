/*
 * Logs a fixed debug line under the DiscussionMode tag and ignores the list it is given.
 */
package app.members.participants

import app.log.Logger2

object DiscussionPanelLogger {

    suspend fun log(value: List<Any?>) {
        Logger2.d("DiscussionMode", "onPanel")
    }
}
