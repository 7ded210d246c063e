package connection

/** The current meeting's connection state, under the name the class room screen reads it. */
typealias ConnectionState = app.playback2.Connection
