/*
 * Manages publishing a session's audio and video. start builds a transport from the publish token
 * and session id, starts the video and audio producers on it, then announces the publish. stop
 * halts both producers and withdraws the two stream keys. clear does the same and also drops the
 * token, the receive transport and the device. The mutex serializes start, stop and clear, and
 * started keeps start from running twice. pause takes no lock and leaves started unchanged.
 */
package app.media.consume

import app.media.usecases.AudioProducer
import app.media.usecases.VideoProducing
import app.media2.MediaTrackSource
import app.media3.SocketMedia
import app.zendanex.Transport
import app.zendanex.TransportFactory
import app.track.toAudioKey
import app.track.toVideoKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProducingRepositoryImpl(
    val zendaNexContext: CoroutineContext,
    val mediaController: VideoProducing,
    val mediaClient: AudioProducer,
    private val signalingClient: SocketMedia,
    private val transportFactory: TransportFactory,
    private val peerConnectionUtilsFactory: MediaTrackSource
) {
    private val mutex = Mutex()
    /**
     * Changed only under the mutex: start runs only while it is false, and stop acts only while it
     * is true.
     */
    private var started: Boolean = false
    var mediaSessionPublishToken: String? = null
    var audioEnabled: Boolean = false
    var videoEnabled: Boolean = false
    var sessionId: String = ""

    suspend fun pause() {
        withContext(zendaNexContext) {
            mediaController.pause()
            mediaClient.pause()
        }
    }

    /**
     * Unlike stop, this ignores started and unpublishes whenever a token is set. Nulling the token
     * makes later start calls do nothing until a new token is assigned.
     */
    suspend fun clear() {
        mutex.withLock {
            started = false
            withContext(zendaNexContext) {
                mediaController.stopProducing()
                mediaClient.stopProducing()
            }
            mediaSessionPublishToken?.let {
                signalingClient.stopPublishing(streams = arrayListOf<String>(toAudioKey(it), toVideoKey(it)))
                mediaSessionPublishToken = null
            }
            transportFactory.recvTransport = null
            // The inner device is disposed before the reference is dropped.
            transportFactory.device?.device?.dispose()
            transportFactory.device = null
            peerConnectionUtilsFactory.awaitResult()
        }
    }

    suspend fun start() {
        mutex.withLock {
            if (!started && mediaSessionPublishToken != null) {
                started = true
                // sessionId is captured under the lock, so a later assignment cannot change the
                // value passed to createTransports.
                val currentSessionId = sessionId
                withContext(zendaNexContext) {
                    val sessionToken: String =
                        mediaSessionPublishToken ?: return@withContext null
                    val transport: Transport = transportFactory.createTransports(sessionToken, currentSessionId)
                    produce(
                        transport,
                        toAudioKey(sessionToken),
                        toVideoKey(sessionToken)
                    )
                    // The announce follows both producers. If createTransports or produce throws,
                    // it is skipped and started stays true, so start will not retry until stop or
                    // clear.
                    signalingClient.announcePublish(sessionToken)
                }
            }
        }
    }

    // The current flags are stored again before producing on the media context.
    private suspend fun produce(
        transport: Transport,
        audioProducerId: String,
        videoProducerId: String,
        isAudioActive: Boolean = audioEnabled,
        isVideoActive: Boolean = videoEnabled
    ) {
        videoEnabled = isVideoActive
        audioEnabled = isAudioActive
        withContext(zendaNexContext) {
            mediaController.startProducing(transport, videoProducerId, isVideoActive)
            mediaClient.startProducing(transport, audioProducerId, isAudioActive)
        }
    }

    suspend fun stop() {
        mutex.withLock {
            if (started) {
                started = false
                withContext(zendaNexContext) {
                    mediaController.stopProducing()
                    mediaClient.stopProducing()
                }
                // The token is kept, so a later start republishes under the same stream keys.
                withContext(zendaNexContext) {
                    mediaSessionPublishToken?.let { mediaSessionPublishTokenLocal ->
                        signalingClient.stopPublishing(
                            streams = arrayListOf<String>(
                                toAudioKey(mediaSessionPublishTokenLocal),
                                toVideoKey(mediaSessionPublishTokenLocal)
                            )
                        )
                    }
                }
            }
        }
    }
}
