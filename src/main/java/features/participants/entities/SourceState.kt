package features.participants.entities

/** The on/off state of the user's own microphone or camera: [avatar.DeviceState]. */
typealias SourceState = avatar.DeviceState
