/*
 * Manages one user's incoming video consumer. initVideo creates the consumer through the transport
 * factory and stores it in a MediaSinkProxy, and pause and resume forward to that proxy. close and
 * closeVideo tear it down, and only closeVideo first asks the server to stop the subscription.
 * Every suspend operation runs under one Mutex and logs its own failures instead of throwing.
 */
package app.consuming

import app.json.toJsonObject
import app.log.Logger2
import app.media3.MediaOps
import app.media3.SocketMedia
import app.media3.SubscribeBuilder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import media.sink.ConsumerVideoMedia
import media.sink.MediaSinkProxy
import mediasession.ParticipantConsumeData

class VideoConsumingService(
    private val userId: String,
    private val socketMedia: SocketMedia,
    private val transportFactory: app.zendanex.TransportFactory
) : MediaOps {
    /**
     * Holds the current consumer; its hasConsumer check decides whether initVideo skips and
     * whether closeVideo sends a stop request.
     */
    private val consumerStore = MediaSinkProxy(userId)

    /**
     * The track id of the consumer that initVideo creates; closeVideo falls back to it when the
     * data has no trackId.
     */
    private var consumerId: String? = null

    /**
     * Serializes the suspend operations, although toMedia reads consumerId without it.
     */
    private val mutex = Mutex()

    override suspend fun resume() {
        mutex.withLock {
            runCatching {
                consumerStore.resume()
            }.onFailure {
                Logger2.e(
                    it,
                    message = { it.stackTraceToString() })
            }
        }
    }

    override suspend fun pause() {
        mutex.withLock {
            runCatching {
                consumerStore.pause()
            }.onFailure {
                Logger2.e(
                    it,
                    message = { it.stackTraceToString() })
            }
        }
    }

    /**
     * Releases only local state and sends no stopSubscription request.
     */
    override suspend fun close() {
        mutex.withLock {
            runCatching {
                consumerStore.clearSinks()
                consumerStore.close()
                consumerStore.updateConsumer(null)
                consumerId = null
            }.onFailure {
                Logger2.e(
                    it,
                    message = { it.stackTraceToString() })
            }
        }
    }

    override suspend fun closeVideo(data: ParticipantConsumeData) {
        mutex.withLock {
            runCatching {
                (data.trackId ?: consumerId)?.let { trackId ->
                    if (consumerStore.hasConsumer()) {
                        Logger2.d("Consuming-$userId") { "closeVideo for $data" }
                        // Sent only when a consumer exists and a track id is known: if
                        // data.trackId is null after initVideo stored "t1", the request targets
                        // "t1".
                        socketMedia.socketConnector.socket.request(
                            "stopSubscription",
                            data = SubscribeBuilder(socketMedia, trackId).toJsonObject()
                        )
                    }
                }
                // Local cleanup also runs when no request was sent, but a throwing request skips
                // it because both steps share one runCatching.
                consumerStore.clearSinks()
                consumerStore.close()
                consumerStore.updateConsumer(null)
                consumerId = null
            }.onFailure {
                Logger2.e(
                    it,
                    message = { it.stackTraceToString() })
            }
        }
    }

    override suspend fun initVideo(data: ParticipantConsumeData, role: String): Boolean {
        return mutex.withLock {
            runCatching {
                val trackId = data.trackId
                // A missing trackId or an existing consumer returns false and leaves consumerId
                // unchanged, so a second initVideo keeps the first consumer.
                if (trackId == null || consumerStore.hasConsumer()) {
                    Logger2.d("Consuming-$userId") { "skip initVideo for $data $trackId ${consumerStore.hasConsumer()}" }
                    return@runCatching false
                }
                // Stored before consuming, so closeVideo and toMedia can use it as the fallback
                // track id.
                consumerId = trackId

                Logger2.v {
                    data.toString()
                }
                Logger2.d("Consuming-$userId") { "consumeVideo for $data" }

                val consumer = transportFactory.consume(data, trackId, role)
                val track = consumer?.track
                if (track != null) {
                    track.setEnabled(true)
                } else {
                    Logger2.w("Consuming-$userId") { "video track isn't created '$data'" }
                }
                // A null consumer is stored as well, and the result is true only when consume
                // returned one.
                consumerStore.updateConsumer(consumer)
                consumer != null
            }.getOrElse {
                Logger2.e(
                    it,
                    message = { it.stackTraceToString() })
                // Any exception, including one from consume, makes initVideo report false.
                false
            }
        }
    }

    /**
     * Builds a new snapshot on each call from the proxy and the current consumerId.
     */
    override fun toMedia(): ConsumerVideoMedia {
        return ConsumerVideoMedia(
            userId = userId,
            videoConsumer = consumerStore,
            videoTrackId = consumerId
        ).apply {
            Logger2.d("Consuming-$userId") { "toMedia ${this}" }
        }
    }
}
