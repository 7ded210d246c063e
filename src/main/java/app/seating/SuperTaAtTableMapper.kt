/*
 * Pairs one participant with the map entry under their userId, or with null when the map lacks
 * that id.
 */
package app.seating

import app.seating2.UserAtTableInfo
import avatar.Participant

class SuperTaAtTableMapper(
    private val participant: Participant
) {
    suspend operator fun invoke(map: Map<String, UserAtTableInfo>) = participant to
            map[participant.userId]
}
