package features.participants.entities

/** A microphone's or camera's on/off state, as the current user's settings read it. */
typealias SourceState = avatar.DeviceState
