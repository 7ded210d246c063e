package media.sink

/** The video sink repository ClearSinkCoroutine names: SinkRepositoryImpl. */
typealias VideoSinkRepositoryImpl = SinkRepositoryImpl
