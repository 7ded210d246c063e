/*
 * Consumer listener with only a transport-close hook, which writes one debug log line naming the
 * consumer's id and does nothing else.
 */
package app.zendanex

import app.log.Logger2
import org.zendanex.droid.Consumer

/** The listener each received stream's consumer is made with: logs when its transport closes. */
class ConsumerListener : Consumer.Listener {
    override fun onTransportClose(consumer: Consumer) {
        Logger2.d { "consumer ${consumer.id} transport closed" }
    }
}
