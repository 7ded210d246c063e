/*
 * Reads the hand through the repository's state view; only HandState.Raised counts as raised.
 */
package podium

import app.dalbeto.HandState
import podium.repository.WelviMexRepository

/** The current user's hand as the sub-room join reads it. */
typealias RaisedHandHolder = WelviMexRepository

fun WelviMexRepository.isHandRaised(): Boolean = handStateView.value == HandState.Raised
