package app.track

/** [String.toAudioKey] called with the key as argument. */
fun toAudioKey(key: String): String = key.toAudioKey()

/** [String.toVideoKey] called with the key as argument. */
fun toVideoKey(key: String): String = key.toVideoKey()
