package app.consuming

/** The sound-level source of a consumed audio track: [AudioWrapperSoundLevel] under the name the consuming service uses. */
typealias ConsumerLevelSource = AudioWrapperSoundLevel
