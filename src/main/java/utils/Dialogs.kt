package utils

import android.content.Context
import app.debugui.DebugMenuEntry
import app.debugui.showAlert

/** A two-button alert (title and message resources), as the playback screen's end and leave questions ask. */
fun showDialog(title: Int, message: Int, context: Context?, positiveButton: DebugMenuEntry?, negativeButton: DebugMenuEntry?) =
    showAlert(title, message, context, positiveButton, negativeButton)
