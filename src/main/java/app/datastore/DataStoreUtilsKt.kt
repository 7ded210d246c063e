/*
 * Helpers for preferences DataStore setup and for draining a channel into a flow. consumeFlowEach
 * emits each received element and, in consume mode, cancels the channel when collection ends or
 * fails. preferencesDataStore builds a delegate with its own IO scope and no migrations.
 */
package app.datastore

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.protobuf.FlowChecks
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.consumeFlowEach(
    channel: ReceiveChannel<T>,
    consumeMode: Boolean,
) {
    FlowChecks.ensureActive(this)
    var cause: CancellationException? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (exception: Throwable) {
        // In consume mode, a failure that is not a cancellation is wrapped in a
        // CancellationException with the original error as its cause, and is still rethrown.
        if (consumeMode) {
            cause = exception as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").also {
                    it.initCause(exception)
                }
        }
        throw exception
    } finally {
        // Also runs on normal completion, when the cause is null.
        if (consumeMode) {
            channel.cancel(cause)
        }
    }
}

fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
): PreferenceDataStoreDelegate {
    // SupervisorJob keeps one failing child from cancelling the whole scope used by the store.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return PreferenceDataStoreDelegate(
        name,
        corruptionHandler,
        NoOpContextCallback,
        scope
    )
}

@ExperimentalTime
internal fun Int.toDuration(unit: DurationUnit): Duration =
    this.toDuration(unit)

@ExperimentalTime
internal fun Long.toDuration(unit: DurationUnit): Duration =
    this.toDuration(unit)
