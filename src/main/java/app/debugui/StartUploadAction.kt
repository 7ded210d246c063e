/*
 * Shows a start toast, then runs uploadLogs in the host's scope.
 */
package app.debugui

import android.widget.Toast
import kotlinx.coroutines.launch

fun DebugMenu.sendLogs() {
    Toast.makeText(context, "Upload started", Toast.LENGTH_SHORT).show()

    scope.launch {
        uploadLogs()
    }
}
