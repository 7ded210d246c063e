/*
 * A one-shot flag that lets only the first of two racing connect listeners finish.
 */
package app.network.api

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared by the connect and error listeners of one connect attempt, so that whichever fires first finishes it
 * and the other does nothing.
 */
class ListenerState {
    val finished = AtomicBoolean(false)
}
