/*
 * Runs a suspend action on a coroutine scope for each emitted socket event, logging any exception
 * the action throws instead of letting it escape. Emission is synchronized, so the started flag is
 * updated consistently across threads. The allowConcurrent flag decides how many events get
 * through. When it is false, every emit launches a new coroutine. When it is true, only the first
 * emit launches one and later calls return early.
 */
package app.socket2

import app.log.Logger2
import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SuspendEmitterListener(
    val context: CoroutineContext,
    val scope: CoroutineScope,
    val allowConcurrent: Boolean,
    val action: suspend (SocketEventData) -> Unit
) {

    private var started = false
    private val ready = true
    private val pending = LinkedList<SocketEventData>()

    @Synchronized
    fun emit(args: SocketEventData) {
        // Once started, further events are ignored when allowConcurrent is set.
        if (started && allowConcurrent) return
        if (!ready) {
            pending.add(args)
        } else {
            scope.launch(context) {
                try {
                    action(args)
                } catch (e: Exception) {
                    Logger2.e(e)
                }
            }
        }
        // Set after the first emit, so with allowConcurrent true the guard above rejects every
        // later event.
        started = true
    }

    override fun toString(): String {
        return "SuspendEmitterListener(action=$action)"
    }
}
