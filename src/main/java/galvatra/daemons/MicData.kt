/*
 * Pairs the mic state with the busy flag for combined collection.
 */
package galvatra.daemons

import avatar.DeviceState

data class MicData(
    val state: DeviceState,
    val blocked: Boolean
)
