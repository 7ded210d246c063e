/*
 * Three states of a camera or microphone; only ON counts as on for MicState.isOn.
 */
package avatar

/**
 * State of the user's camera or microphone; Changing while a switch is under way.
 */
enum class DeviceState {
    ON,
    OFF,
    Changing
}
