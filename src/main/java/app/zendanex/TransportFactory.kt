/*
 * Sets up the send and receive media transports for a session and creates consumers on the receive
 * side. createTransports creates the device only once, building the receive transport at that
 * moment, and builds a new send transport on every call. The device and receive transport sit in
 * public fields that consume reads, so consume returns null until both are set. Transport
 * parameters come from the signaling socket, and tokens come from the session API.
 */
package app.zendanex

import com.brilaro.utils.exceptions.ConsumeInvalidPlayTokenException
import app.log.Logger2
import app.media2.SessionApi
import app.media2.create
import app.media3.SocketMedia
import kotlinx.coroutines.withContext
import mediasession.ParticipantConsumeData
import org.zendanex.droid.Consumer
import kotlin.coroutines.CoroutineContext

class TransportFactory(private val zendaNexContext: CoroutineContext,
                       private val signaling: SocketMedia,
                       private val deviceFactory: DeviceFactory,
                       private val zendaNexTokensRepository: SessionApi) {

    var device: DeviceWrapper? = null
    var recvTransport: RecvConsumerFactory? = null

    suspend fun createTransports(peerId: String, roomDisplayName: String): SendTransportHolder {
        // The receive transport is built only when the device is first created. A later call with
        // the device already set skips it, even if that first setup left recvTransport null.
        val currentDevice = device ?: deviceFactory.create().also { device = it; createTransportConsumer(it) }
        // A null producer, from missing signaling data or a null native transport, becomes an
        // IllegalStateException with no message.
        return createTransportProducer(currentDevice, peerId, roomDisplayName) ?: throw IllegalStateException()
    }

    suspend fun createTransportProducer(device: DeviceWrapper, peerId: String, roomDisplayName: String): SendTransportHolder? {
        // Signaling is asked before the token fetch, so a null answer means no token is requested.
        val data = signaling.createTransport(isProduce = true) ?: return null
        val token = zendaNexTokensRepository.fetchToken(peerId, roomDisplayName)
        // Only the native transport creation runs on zendaNexContext. The signaling and token
        // calls above run on the caller's context.
        return withContext(zendaNexContext) {
            device.device.createSendTransport(
                DeviceWrapper.SendTransportListener(
                    coroutineScope = device.coroutineScope,
                    baseSocketConnector = device.socketConnector,
                    producerInfo = data,
                    appPublishId = peerId,
                    msToken = token),
                data.id,
                data.iceParameters.value,
                data.iceCandidates.value,
                data.dtlsParameters.value,
                device.peerConnectionUtilsFactory.create(),
                null
            )?.let { SendTransportHolder(it) }
        }
    }

    suspend fun createTransportConsumer(device: DeviceWrapper) {
        val data = signaling.createTransport(isProduce = false) ?: return
        // Overwrites any earlier receive transport, and sets it to null when the native call
        // returns null.
        recvTransport = device.device.createRecvTransport(
            DeviceWrapper.RecvTransportListener(device.coroutineScope, device.socketConnector),
            data.id,
            data.iceParameters.value,
            data.iceCandidates.value,
            data.dtlsParameters.value,
            device.peerConnectionUtilsFactory.create(),
            null)?.let { RecvConsumerFactory(it)
        }
    }

    suspend fun consume(consumeData: ParticipantConsumeData, peerId: String, roomId: String): Consumer? {
        val peerConsumer = this.recvTransport ?: return null
        val deviceWrapper = device ?: return null
        var i = 0
        var consumer: Consumer? = null
        // Allows at most three attempts. A success returns from inside the loop, so reaching the
        // end returns null.
        while (consumer == null && i < 3)  {
            // Each attempt asks for a new play token. A null session ends all attempts at once
            // with null.
            val playerToken = zendaNexTokensRepository.createSession(consumeData.stream, peerId, consumeData.role, roomId) ?: return null
            try {
                val remoteRtpCapabilities = deviceWrapper.device.getRtpCapabilities()
                val consumeData = signaling.consume(peerId, playerToken, remoteRtpCapabilities)
                val created = peerConsumer.createConsumer(consumeData) ?: return null
                try {
                    signaling.resumeConsumer(peerId)
                } catch (t: Throwable) {
                    // Closes the new consumer if resuming fails, then rethrows. The catch blocks
                    // below handle the error, and the loop tries again.
                    created.close()
                    throw t
                }
                return created
            } catch (re: ConsumeInvalidPlayTokenException) {
                // On an invalid play token, removes this peer from the repository before the next
                // attempt asks for a new session.
                zendaNexTokensRepository.removePeer(peerId)
                // 6 is the error priority
                if (Logger2.level <= 6) {
                    val config = Logger2.target()
                    val message = Logger2.format(config.method, Logger2.stackTraceString(re))
                    if (message != null) {
                        Logger2.e(config.tag, message)
                    }
                }
            } catch (t: Throwable) {
                // Any other failure is only logged, and the loop moves on to the next attempt.
                if (Logger2.level <= 6) {
                    val config = Logger2.target()
                    val message = Logger2.format(config.method, Logger2.stackTraceString(t))
                    if (message != null) {
                        Logger2.e(config.tag, message)
                    }
                }
            }
            i++
        }
        return consumer
    }
}
