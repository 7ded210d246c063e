/*
 * Function object that packs a hand state and the enabled argument, stored as k12, into
 * HandStateData.
 */
package conference.usecases

import app.dalbeto.HandState

class HandStateFunction : (HandState, Boolean) -> HandStateData {
    override fun invoke(
        handState: HandState,
        enabled: Boolean
    ) = HandStateData(handState, enabled)
}
