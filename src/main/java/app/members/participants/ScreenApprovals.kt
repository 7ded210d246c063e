/*
 * Input for ApprovedScreenFinder: the screen participants and the approved strings that are
 * matched against their ids.
 */
package app.members.participants

import app.members.UiParticipant

data class ScreenApprovals(
    val screen: List<UiParticipant>,
    val approves: List<String>) {
    override fun toString() = "Data(screen=$screen, approves=$approves)"
}
