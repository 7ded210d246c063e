package app.zendanex

import org.zendanex.droid.SendTransport

/**
 * Wraps the transport without adding behaviour.
 */
class SendTransportHolder(
    private val transport: SendTransport
)
