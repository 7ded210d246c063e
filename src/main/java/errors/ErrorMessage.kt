package errors

import android.content.Context
import app.debugui.TitledContent
import app.util2.toErrorDialog

/** The title and message an error dialog shows for [throwable]. */
fun errorMessage(context: Context, throwable: Throwable): TitledContent = throwable.toErrorDialog(context)
