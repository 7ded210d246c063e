/*
 * Declares the suspending lifecycle of an audio consumer, with mute and unmute standing in for
 * pausing. The default methods only forward: consume hands its four arguments to initAudio in the
 * same order, pause calls mute, release calls close, and close(data) calls closeAudio.
 */
package app.media3

import mediasession.ParticipantConsumeData

interface MediaRoomApi {
        suspend fun resume()
        suspend fun mute()
        suspend fun unmute()
        suspend fun closeAudio(participant: ParticipantConsumeData)
        suspend fun close()
        suspend fun initAudio(
            participant: ParticipantConsumeData,
            sourceId: String?,
            enabled: Boolean,
            byPushUntilTalk: Boolean
        ): Boolean

        // The names ConsumingRepository calls the audio consumer by.
        suspend fun consume(
            data: ParticipantConsumeData,
            consumerStreamId: String?,
            restrict: Boolean,
            startPaused: Boolean
        ): Boolean = initAudio(data, consumerStreamId, restrict, startPaused)
        suspend fun pause() = mute()
        suspend fun release() = close()
        suspend fun close(data: ParticipantConsumeData) = closeAudio(data)
    }
