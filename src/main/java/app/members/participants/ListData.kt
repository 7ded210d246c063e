/*
 * Groups the raised-hand list, the unmuted list and the reaction map together.
 */
package app.members.participants

import reaction.Reaction

data class ListData(
    val raiseHands: List<String>,
    val soundUnMuted: List<String>,
    val reactions: Map<String, Reaction>,
)
