/*
 * Declares the suspending lifecycle of one video consumer. The default methods add no logic:
 * consume passes a null stream id on as an empty role string, and the others forward straight to
 * close, closeVideo and toMedia.
 */
package app.media3

import media.sink.ConsumerVideoMedia
import mediasession.ParticipantConsumeData

interface MediaOps {
        suspend fun resume()
        suspend fun close()
        suspend fun closeVideo(data: ParticipantConsumeData)
        suspend fun initVideo(data: ParticipantConsumeData, role: String): Boolean
        fun toMedia(): ConsumerVideoMedia
        suspend fun pause()

        // The names ConsumingRepository calls the video consumer by.
        suspend fun consume(data: ParticipantConsumeData, consumerStreamId: String?): Boolean =
            initVideo(data, consumerStreamId ?: "")
        suspend fun release() = close()
        suspend fun close(data: ParticipantConsumeData) = closeVideo(data)
        fun createMedia(): ConsumerVideoMedia = toMedia()
    }
