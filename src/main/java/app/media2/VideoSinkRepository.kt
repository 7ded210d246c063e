package app.media2

/** The video sinks a tile renders into, under the name the class page's video holder imports. */
typealias VideoSinkRepository = RoomMediaController
