package ui

import android.content.Context
import app.debugui.DebugMenuEntry

/** app.debugui.showAlert with the parameter names the tables screen passes. */
fun showAlert(titleRes: Int, messageRes: Int, context: Context?, positiveButton: DebugMenuEntry?, negativeButton: DebugMenuEntry?) =
    app.debugui.showAlert(titleRes, messageRes, context, positiveButton, negativeButton)
