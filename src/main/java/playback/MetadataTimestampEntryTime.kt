package playback

/** The time (ms) of the recording the entry's metadata was recorded at, as the playback controller names it. */
val MetadataTimestampEntry.timestamp: Long get() = time
