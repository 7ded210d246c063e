package app.audio

/**
 * @param bluetoothEnabled whether a bluetooth headset or A2DP device is connected.
 * @param notify a token that is replaced on every manual device selection.
 */
internal data class DeviceState(
    val bluetoothEnabled: Boolean,
    val notify: Any
) {
    /**
     * Custom text keeps log lines short; equality still compares both fields.
     */
    override fun toString(): String = "Data(bluetoothEnabled=$bluetoothEnabled, notify=$notify)"
}
