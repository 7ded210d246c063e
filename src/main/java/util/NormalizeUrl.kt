package util

import app.youtube.extractVideoId

/** A YouTube link reduced to its video id, so two links to one video compare equal; null when it names none. */
fun String.normalizeUrl(): String? = extractVideoId()
