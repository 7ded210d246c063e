package app.media3

import mediasession.ParticipantConsumeData

interface MediaRoomApi {
        suspend fun join()
        suspend fun leave()
        suspend fun reconnect()
        suspend fun publish(data: ParticipantConsumeData)
        suspend fun close()
        /**
         * Returns true or false to report whether the transport is ready; audio and video choose
         * which media kinds it covers.
         */
        suspend fun prepareTransport(
            data: ParticipantConsumeData,
            action: String,
            audio: Boolean,
            video: Boolean
        ): Boolean
    }
