/*
 * A camera's device state, paired with a blocked flag that defaults to false.
 */
package avatar

data class CameraState(
    val state: DeviceState,
    val blocked: Boolean = false
)
