/*
 * Routes the participant lists' debug lines to Logger2, with an optional tag.
 */
package app.members.participants

import app.log.Logger2

/**
 * The participant lists' name for the app's debug log: writes through [Logger2], under [tag]
 * when one is given.
 */
internal object PappaLogger {
    fun D(message: String, tag: String? = null) {
        // A null tag picks the untagged Logger2.d overload.
        if (tag == null) Logger2.d(message) else Logger2.d(tag, message)
    }
}
