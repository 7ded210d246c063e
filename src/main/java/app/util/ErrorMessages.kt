/*
 * Turns a throwable into text for the user. from builds the titled content through errorMessage,
 * and Message exposes only that content's message, not its title.
 */
package app.util

import android.content.Context
import app.debugui.TitledContent
import errors.errorMessage

/** The text the user sees for an error (the same mapping as the error dialogs). */
object ErrorMessages {
    fun from(context: Context, throwable: Throwable): Message = Message(errorMessage(context, throwable))

    class Message(private val content: TitledContent) {
        fun text(): CharSequence? = content.getMessage()
    }
}
