package playback

/** Callers read VeldaTroMetadata.on as enabled. */
val VeldaTroMetadata.enabled: Boolean get() = on

/** The metadata items current at the given recording time (callers' name for metadataAt). */
fun PlaybackMetadata.getEventsAt(time: Long): PlaybackMetadataEntries = metadataAt(time)

/** CurrentMetadataUseCase's name for metadataAt. */
fun PlaybackMetadata.findAt(time: Long): PlaybackMetadataEntries = metadataAt(time)
