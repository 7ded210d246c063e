/*
 * Delegates straight to the toErrorDialog extension, so the title and message come entirely from
 * it.
 */
package app.errors

import android.content.Context
import app.debugui.TitledContent
import app.util2.toErrorDialog

/** The error dialog's title and message for a failure (see [toErrorDialog]). */
object ErrorMessageMapper {
    fun getMessage(context: Context, error: Throwable): TitledContent = error.toErrorDialog(context)
}
