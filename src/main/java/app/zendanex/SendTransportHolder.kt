/*
 * Holds one SendTransport, exposed unchanged through its transport property.
 */
package app.zendanex

import org.zendanex.droid.SendTransport

class SendTransportHolder(
    val transport: SendTransport
)
