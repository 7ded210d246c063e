/*
 * Owns the local camera track and the producer that sends it over a send transport. initVideo
 * creates the track lazily and creates the producer once a transport is given, and produce also
 * binds the track to a sink under a fresh id. pause saves the track's enabled state for resume to
 * restore, and stopProducing closes the producer and disposes the track. initVideo, setVideoOn and
 * stopProducing share the mutex, but pause and resume do not take it.
 */
package app.media.usecases

import app.log.Logger2
import app.media2.MediaTrackSource
import app.media2.getVideoTrack
import app.media2.RoomMediaController
import app.zendanex.AudioProducerWrapper
import app.zendanex.SendTransportHolder
import platform.PlatformInfo
import json.JsonUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import media.sink.Media
import media.sink.ProducerMedia
import org.zendanex.droid.Producer
import org.webrtc.MediaStreamTrack
import org.webrtc.VideoTrack

class VideoProducing(
    private val peerConnectionUtilsFactory: MediaTrackSource,
    private val videoSinkRepository: RoomMediaController,
    private val idProvider: PlatformInfo
) {

    private val mutex = Mutex()
    /**
     * Track enabled state saved by pause for resume; null when no pause is pending.
     */
    var savedEnabled: Boolean? = null


    var producer: AudioProducerWrapper? = null

    private var videoTrack: VideoTrack? = null

    suspend fun initVideo(transport: SendTransportHolder?, userId: String, enabled: Boolean): Boolean {
        return try {
            mutex.withLock {
                Logger2.v { "initVideo track: $videoTrack producer: $producer enabled: $enabled" }
                if(videoTrack == null) {
                    // TODO: add check for sub settings
                    videoTrack = peerConnectionUtilsFactory.getVideoTrack()
                }
                peerConnectionUtilsFactory.setMuted(enabled)
                videoTrack?.setEnabled(true)
                // A producer is made only once; later calls with an existing producer or a null
                // transport keep the current one.
                if(producer == null && transport != null) {
                    producer = AudioProducerWrapper(
                        transport.transport.produce(
                            Producer.Listener { },
                            videoTrack ?: return false,
                            null,
                            JsonUtils.jsonObject { put("videoGoogleStartBitrate", 1000) }.toString(),
                            JsonUtils.jsonObject { put("userId", userId) }.toString(),
                        )
                    )
                    Logger2.v { "Created producer video" }
                }
                // True only when a producer exists, so a null transport on the first call yields
                // false.
                producer != null
            }
        } catch (error: Throwable) {
            Logger2.e { error.stackTraceToString() }
            // Any failure drops the track so that the next initVideo builds a fresh one.
            videoTrack?.dispose()
            videoTrack = null
            // Если ошибка - остаёмся без камеры
            false
        }
    }
    suspend fun pause() {
        // With no track, false is saved, so a later resume disables any track created in the
        // meantime.
        savedEnabled = videoTrack?.enabled() ?: false
        producer?.performSafe {
            pauseProducer()
        }
        videoTrack?.setEnabled(false)
    }

    suspend fun produce(transport: SendTransportHolder, userId: String, enabled: Boolean): Media {
        // The media wraps the current track even when initVideo returned false.
        initVideo(transport, userId, enabled)
        val media = ProducerMedia(videoTrack)
        val sinkId = idProvider.getId()
        videoSinkRepository.bindConsumer(sinkId, media)
        return media
    }
    suspend fun resume() {
        producer?.performSafe {
            resumeProducer()
        }
        savedEnabled?.let {
            videoTrack?.setEnabled(it)
        }
        // Cleared so that a second resume without a pause leaves the track as it is.
        savedEnabled = null
    }
    suspend fun setVideoOn(enabled: Boolean) {
        mutex.withLock {
            // Only a live track is re-enabled; an ended or missing one is left alone.
            if(videoTrack?.state() == MediaStreamTrack.State.LIVE) {
                videoTrack?.setEnabled(true)
            }
            peerConnectionUtilsFactory.setMuted(enabled)
        }
    }
    suspend fun stopProducing() {
        mutex.withLock {
            videoTrack?.setEnabled(false)
            // The producer is closed before the track it sends is disposed, all under the mutex.
            producer?.performSafe {
                closeProducer()
            }
            producer = null
            videoTrack?.dispose()
            videoTrack = null
        }
    }

    /** [produce] under the name the producing repository starts the camera with. */
    suspend fun startProducing(transport: SendTransportHolder, userId: String, enabled: Boolean) {
        produce(transport, userId, enabled)
    }
}
