/*
 * Producer listener with only a transport-close hook, which writes one debug log line naming the
 * producer's id and does nothing else.
 */
package app.zendanex

import app.log.Logger2
import org.zendanex.droid.Producer

/** The listener a local audio producer is made with: logs when its transport closes. */
class ProducerListener : Producer.Listener {
    override fun onTransportClose(producer: Producer) {
        Logger2.d { "producer ${producer.id} transport closed" }
    }
}
