package app.podium.dalbeto

import nk.b_2

/**
 * Every field is nullable, so a payload missing any key still parses.
 */
data class DalbeToEvent(
    @b_2("notificationType") val notificationType: String?,
    @b_2("podium") val podium: List<String>?,
    @b_2("screenApprovals") val screenApprovals: List<String>?,
    @b_2("podiumOrder") val podiumOrder: List<DalbeToOrder>?
)
