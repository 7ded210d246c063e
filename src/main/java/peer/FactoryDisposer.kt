/*
 * Disposal hook that releases a PeerConnectionFactory by calling its dispose().
 */
package peer

import org.webrtc.PeerConnectionFactory

internal object FactoryDisposer : (PeerConnectionFactory) -> Unit {
    override fun invoke(value: PeerConnectionFactory) {
        value.dispose()
    }
}
