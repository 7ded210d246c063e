/*
 * Fetches router RTP capabilities over the socket, loads them into a new Device, and wraps the
 * device together with the scope, the signaling and the track-source helper. Each step needs the
 * one before it, so create suspends until the server answers.
 */
package app.zendanex

import json.JsonUtils
import app.media2.MediaTrackSource
import app.media3.SocketMedia
import app.media3.UserIdBuilder
import app.socket2.SocketEventData
import kotlinx.coroutines.CoroutineScope
import org.zendanex.droid.Device

/**
 * Builds a zendanex Device from the router capabilities fetched over the socket.
 */
class DeviceFactory (
    val coroutineScope: CoroutineScope,
    val signaling: SocketMedia,
    val peerConnectionUtilsFactory: MediaTrackSource
) {
    suspend fun create(): DeviceWrapper {
        // The request body is JSON that JsonUtils builds from a UserIdBuilder over signaling; the
        // reply's eventContent is what load receives.
        val routerJson = signaling.socketConnector.request("getRouterRtpCapabilities", JsonUtils.buildJson(UserIdBuilder(signaling)))
        val zendanexDevice = Device()
        zendanexDevice.load(routerJson.eventContent)
        return DeviceWrapper(
            device = zendanexDevice,
            coroutineScope = coroutineScope,
            baseSocketConnector = signaling,
            peerConnectionUtilsFactory = peerConnectionUtilsFactory
        )
    }
}
