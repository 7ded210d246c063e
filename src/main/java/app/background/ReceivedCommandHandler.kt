/*
 * Forwards one received intent into CommandBroadcaster's command flow, suspending while
 * subscribers take it.
 */
package app.background

import android.content.Intent

class ReceivedCommandHandler(
        private val commands: CommandBroadcaster,
        private val intent: Intent
) {

    suspend fun run() {
        commands.commandFlow.emit(intent)
    }

}
