package audio

import app.audio.isSoundActive

/** Whether this microphone level (0..1) counts as speaking. */
fun Float.isSpeaking(): Boolean = isSoundActive()
