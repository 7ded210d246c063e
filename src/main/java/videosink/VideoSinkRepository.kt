package videosink

/** The room's video sinks, as the background service hands them to its floating window. */
typealias VideoSinkRepository = app.media2.RoomMediaController
