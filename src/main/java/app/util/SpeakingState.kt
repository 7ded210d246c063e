package app.util

import sound.SoundLevel

/** Whether a stream's sound level shows its speaking overlay. */
fun speakingStateOf(level: Float): Boolean = SoundLevel.isActive(level)
