package app.media3

/** Opens the video and audio consuming services of one participant (the media consumers' factory). */
typealias ParticipantConsumeFactory = TransportFactory
