/*
 * Builds the PendingIntents that broadcast a WindowState command on the app's background command
 * action, and holds the shared flow those commands pass through once received.
 */
package app.background

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import com.brilaro.student.background.WindowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

class CommandBroadcaster (
        private val context: Context
) {

    /**
     * With no replay or buffer, emit suspends until every subscriber takes the intent, and an
     * intent emitted while no one collects is dropped.
     */
    val commandFlow = MutableSharedFlow<Intent>()

    val scope = CoroutineScope(context = Dispatchers.Default)

    fun pendingIntentFor(command: WindowState): PendingIntent {
        var flags = FLAG_IMMUTABLE
        flags = flags or FLAG_UPDATE_CURRENT

        val actionString = context.getPackageName() + ".background.command"
        val intent = Intent(actionString)
        intent.putExtra("arg:command", command)

        val receiverPending = PendingIntent.getBroadcast(
            context,
            command.hashCode(), intent, flags
        )
        return receiverPending
    }

    /** The notification's action for a command (see pendingIntentFor). */
    fun pendingIntent(command: WindowState): PendingIntent = pendingIntentFor(command)
}
