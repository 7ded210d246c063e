package app.media3

import media.sink.ConsumerVideoMedia
import mediasession.ParticipantConsumeData

interface MediaOps {
        suspend fun start()
        suspend fun stop()
        suspend fun connect(value: ParticipantConsumeData)
        /**
         * Returns true or false based on both the participant data and the string argument.
         */
        suspend fun canConsume(value: ParticipantConsumeData, str: String): Boolean
        fun getEvents(): ConsumerVideoMedia
    }
