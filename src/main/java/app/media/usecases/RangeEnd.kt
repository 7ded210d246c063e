package app.media.usecases

/** The class audio settings (global mute state) that MediaRepositories hands to the media use cases. */
typealias RangeEnd = AudioSettingsState
