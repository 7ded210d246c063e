package app.playback.ui

import app.ui.animation.StudentInfo

/** A participant's id is the e-mail the host orders address. */
internal val StudentInfo.email: String get() = id

/** The name shown on the participant's tile (its id when it has none). */
internal val StudentInfo.name: String get() = isPinCode ?: id
