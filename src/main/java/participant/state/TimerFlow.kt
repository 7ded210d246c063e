/*
 * Emits a rising tick count, from 0, every periodMillis milliseconds from a java.util.Timer
 * thread. Each collection starts its own timer and cancels it when collection ends.
 */
package participant.state

import java.util.Timer
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

class TimerFlow(private val periodMillis: Long) : Flow<Int>
{
    class TimerTick(private val channel: SendChannel<Int>) : java.util.TimerTask()
    {
        private var tick = 0

        override fun run() {
            // A full buffer blocks the timer thread instead of dropping the tick. The count still
            // advances if the send fails.
            channel.trySendBlocking(tick)
            tick++
        }
    }

    override suspend fun collect(collector: FlowCollector<Int>) = callbackFlow {
        val timerTick = TimerTick(this)
        val timer = Timer("window", false)
        timer.scheduleAtFixedRate(timerTick, 0, periodMillis)
        awaitClose { timer.cancel() }
    }.collect(collector)
}
