/*
 * Two optional Vtgs, the seating strategy, an optional lock flag and the available Vtgs.
 */
package api.rsp

data class VtgInfo(
    val vtgI: Vtg?,
    val vtgS: Vtg?,
    val vtgStrategy: SeatingStrategy,
    val vtgLocked: Boolean?,
    val availableVtgs: List<Vtg>
)
