package app.audio

import sound.SoundLevel

/** Whether this audio level (0..1) counts as speaking: [SoundLevel.isActive]. */
fun Float.isSoundActive(): Boolean = SoundLevel.isActive(this)
