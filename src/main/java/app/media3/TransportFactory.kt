package app.media3

import mediasession.ParticipantConsume

interface TransportFactory {
        /**
         * Maps a single string value to a participant consume handle.
         */
        fun openTransport(value: String): ParticipantConsume

        /** ConsumingRepository's name for [openTransport]: the consumers of one user. */
        fun createTransportConsumer(userId: String): ParticipantConsume = openTransport(userId)
    }
