/*
 * Bundles a Device with the coroutine scope and media socket its transports use, and defines
 * listeners for transport callbacks. In onConnect, each listener launches a coroutine that wraps
 * the DTLS parameters in a builder, converts it to JSON and sends a connectTransport request over
 * the socket. The send listener also answers onProduce by tagging the app data with the publish id
 * and token, then waiting on the socket's produce call. The listeners are nested rather than inner
 * classes, so they get the scope and socket as arguments instead of reading the wrapper's fields.
 */
package app.zendanex

import app.log.Logger2
import app.media2.MediaTrackSource
import app.media3.ConsumerDtlsBuilder
import app.media3.ProducerDtlsBuilder
import app.media3.SocketMedia
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mediasession.TransportInfoEntity
import org.json.JSONObject
import org.zendanex.droid.Device
import org.zendanex.droid.RecvTransport
import org.zendanex.droid.SendTransport
import org.zendanex.droid.Transport

class DeviceWrapper(
    val device: Device,
    val coroutineScope: CoroutineScope,
    private val baseSocketConnector: SocketMedia,
    val peerConnectionUtilsFactory: MediaTrackSource
) {
    /** The media socket the transports of this device signal over. */
    val socketConnector: SocketMedia get() = baseSocketConnector


    class RecvTransportListener(
        private val coroutineScope: CoroutineScope,
        private val baseSocketConnector: SocketMedia
    ) : RecvTransport.Listener {
        override fun onConnect(transport: Transport, dtlsParameters: String) {
            Logger2.d("dtlsParameters: $dtlsParameters")
            // launch returns at once, so onConnect finishes before the connectTransport request is
            // sent or answered.
            coroutineScope.launch {
                val dtls = ConsumerDtlsBuilder(baseSocketConnector, dtlsParameters)
                val `object` = JsonUtils.build(dtls)
                baseSocketConnector.socketConnector.request("connectTransport", `object`)
            }
        }

        override fun onConnectionStateChange(transport: Transport?, newState: String?) {
            Logger2.d("RecvTransport ${transport?.id}" + " connection changed - $newState")
        }
    }

    class SendTransportListener(
        private val coroutineScope: CoroutineScope,
        private val baseSocketConnector: SocketMedia,
        private val producerInfo: TransportInfoEntity,
        private val appPublishId: String,
        private val msToken: String
    ) : SendTransport.Listener {
        override fun onConnect(transport: Transport, dtlsParameters: String) {
            Logger2.d("$dtlsParameters")
            coroutineScope.launch {
                // Unlike the consumer builder, this one also takes producerInfo.id.
                val dtls = ProducerDtlsBuilder(baseSocketConnector, producerInfo.id, dtlsParameters)
                val `object` = JsonUtils.build(dtls)
                baseSocketConnector.socketConnector.request("connectTransport", `object`)
            }
        }

        override fun onConnectionStateChange(transport: Transport?, connectionState: String?) {

            Logger2.d("stream: $appPublishId transport ${transport?.id} onConnectionStateChange $connectionState")
        }

        override fun onProduce(
            transport: Transport,
            kind: String,
            rtpParameters: String,
            appData: String
        ): String {


            // The token is printed as *** so it stays out of the log, while rtpParameters and
            // appData are logged in full.
            Logger2.d("transport: msToken: ***, $transport, kind: $kind, rtpParameters: $rtpParameters, appData: $appData")

            // appData must be a JSON object string, or JSONObject throws; the put calls overwrite
            // any existing appPublishId or pubToken keys.
            val data = JSONObject(appData)
            data.put("appPublishId", appPublishId)
            data.put("pubToken", msToken)

            // onProduce must return a String directly, so runBlocking holds the calling thread
            // until the suspending produce call yields its value.
            return runBlocking {
                baseSocketConnector.produce(transport.id, kind, JSONObject(rtpParameters), data)
            }
        }

        override fun onProduceData(
            transport: Transport?,
            sctpStreamParameters: String?,
            label: String?,
            protocol: String?,
            appData: String?
        ): String {
            return ""
        }
    }



}
