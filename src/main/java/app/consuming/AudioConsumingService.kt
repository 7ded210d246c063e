/*
 * Manages one audio consumer for this user's remote track and routes every operation through a
 * single mutex, so creation, enabling and teardown never interleave. initAudio creates the
 * consumer the first time a track id is known, records that id and registers a sound-level source;
 * later calls only change whether it is enabled. mute, unmute and resume change the existing
 * consumer's enabled state, and the last two restore the stored audio setting. closeAudio stops
 * the socket subscription, then closes and drops the consumer, while close closes it and clears
 * the stored track id. Every failure is logged and swallowed.
 */
package app.consuming

import app.log.Logger2
import app.media3.MediaRoomApi
import app.media3.SocketMedia
import app.media2.SoundLevelRepository
import mediasession.ParticipantConsumeData
import app.zendanex.AudioConsumerWrapper
import app.zendanex.TransportFactory
import app.meeting.event.ComparatorUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AudioConsumingService(
    private val userId: String,
    private val socketMedia: SocketMedia,
    private val transportFactory: TransportFactory,
    private val soundLevelRepository: SoundLevelRepository,
) : MediaRoomApi {

    /**
     * Guards consumer, lastTrackId and audioEnabled; kotlinx Mutex is not reentrant, so code
     * inside one locked block must not call another locked method.
     */
    private val mutex = Mutex()

    private var consumer: AudioConsumerWrapper? = null
    /**
     * Track id the consumer was created with; closeAudio falls back to it when the participant no
     * longer carries one.
     */
    private var lastTrackId: String? = null

    /**
     * Set only by initAudio; starts true, so unmute or resume before initAudio would enable an
     * existing consumer.
     */
    private var audioEnabled = true

    override suspend fun resume() {
        mutex.withLock {
            try {
                Logger2.d("Consuming-$userId") { "resume $audioEnabled" }
                consumer?.setEnabled(audioEnabled)
            } catch (e: Throwable) {
                Logger2.e(e)
            }
        }
    }

    override suspend fun initAudio(
        participant: ParticipantConsumeData,
        sourceId: String?,
        enabled: Boolean,
        byPushUntilTalk: Boolean
    ): Boolean {
        return mutex.withLock {
            try {
                audioEnabled = enabled
                val trackId = participant.participantTrackId
                Logger2.d("Consuming-$userId") {
                    "check consumeAudio track: $trackId consumer: " +
                        "${consumer?.let { ComparatorUtils.toShortString(it) }}"
                }
                // While a consumer exists, a different track id is ignored. If consume returns
                // null, consumer stays null and the next initAudio with a track id retries.
                if (trackId != null && consumer == null) {
                    createConsumer(participant, trackId, sourceId)
                    lastTrackId = trackId
                }
                // A muted participant stays disabled whatever the audio setting is.
                val realEnabled = !byPushUntilTalk && audioEnabled
                Logger2.d("Consuming-$userId") {
                    "enableAudio muted: $byPushUntilTalk audioEnabled: $audioEnabled ret: $realEnabled for $participant"
                }
                // The safe call gives null when no consumer exists; then only a verbose log is
                // written and the computed state is still returned.
                if (consumer?.setEnabled(realEnabled) == null) {
                    Logger2.v { "audio track isn't created '$participant'" }
                }
                realEnabled
            } catch (e: Throwable) {
                Logger2.e(e)
                // Any failure reports the audio as not enabled.
                false
            }
        }
    }

    override suspend fun mute() {
        mutex.withLock {
            try {
                Logger2.d("Consuming-$userId") { "mute $audioEnabled" }
                consumer?.setEnabled(false)
            } catch (e: Throwable) {
                Logger2.e(e)
            }
        }
    }

    override suspend fun closeAudio(participant: ParticipantConsumeData) {
        // Runs outside the lock and before teardown, so the level source is removed even if
        // closing throws.
        soundLevelRepository.removeSource(userId)
        mutex.withLock {
            try {
                // Falls back to the track id of the consumer that initAudio created.
                val trackId = participant.participantTrackId ?: lastTrackId
                Logger2.d("Consuming-$userId") {
                    "check closeAudio track: $trackId consumer: " +
                        "${consumer?.let { ComparatorUtils.toShortString(it) }}"
                }
                // The subscription is stopped only when both a track id and a consumer exist;
                // without a track id the consumer is still closed below.
                if (trackId != null && consumer != null) {
                    Logger2.d("Consuming-$userId") { "closeAudio for $participant" }
                    socketMedia.stopSubscription(trackId)
                    Logger2.d("Consuming-$userId") { "stopped subscription" }
                }
                consumer?.close()
                consumer = null
                lastTrackId = null
            } catch (e: Throwable) {
                Logger2.e(e)
            }
        }
    }

    override suspend fun unmute() {
        mutex.withLock {
            try {
                Logger2.d("Consuming-$userId") { "unmute $audioEnabled" }
                consumer?.setEnabled(audioEnabled)
            } catch (e: Throwable) {
                Logger2.e(e)
            }
        }
    }

    override suspend fun close() {
        soundLevelRepository.removeSource(userId)
        mutex.withLock {
            try {
                consumer?.close()
                lastTrackId = null
            } catch (e: Throwable) {
                Logger2.e(e)
            }
        }
    }

    private suspend fun createConsumer(
        participant: ParticipantConsumeData,
        participantTrackId: String,
        sourceId: String?
    ) {
        Logger2.d("Consuming-$userId") { "consumeAudio for $participant" }
        // A null sourceId is passed as an empty string.
        val newConsumer = transportFactory.consume(participant, participantTrackId, sourceId.orEmpty())
        Logger2.d("Consuming-$userId") { "consumeAudio for $participant ret $newConsumer" }
        // A null result still registers a ConsumerLevelSource, wrapping null.
        val wrapper = newConsumer?.let(::AudioConsumerWrapper)
        consumer = wrapper
        soundLevelRepository.putSource(userId, ConsumerLevelSource(wrapper))
    }

}
