/*
 * Pairs a hand state with a k12 flag; toString labels it Data.
 */
package conference.usecases

import app.dalbeto.HandState

data class HandStateData(
    val handState: HandState,
    val k12: Boolean
) {
    override fun toString() = "Data(handState=$handState, k12=$k12)"
}
