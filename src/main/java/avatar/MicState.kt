/*
 * Pairs a microphone's device state with a block flag; isOn is true only in ON, so Changing reads
 * as off.
 */
package avatar

/**
 * @param blocked true while the staff has blocked the microphone.
 */
data class MicState(
    val state: DeviceState,
    val blocked: Boolean
) {
    val isOn: Boolean
        get() = state == DeviceState.ON
}
