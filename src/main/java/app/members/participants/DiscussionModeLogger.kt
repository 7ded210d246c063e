/*
 * Writes one fixed debug message under the DiscussionMode tag on each call.
 */
package app.members.participants

import app.log.Logger2
import avatar.Participant

class DiscussionModeLogger() {
    fun log(list: List<Participant>) {
        Logger2.d("DiscussionMode", "onStuff")
    }
}
