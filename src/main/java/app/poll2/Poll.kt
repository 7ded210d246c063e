/*
 * Immutable poll model where every field is required except results and answer. Those two may be
 * null, so a poll can be built before any result or answer exists.
 */
package app.poll2

import app.presentation.SessionDataPresentationScreen as ScreenType

data class Poll(
    val uid: String,
    val id: Int,
    val options: List<PollOption>,
    val isLocked: Boolean,
    val width: Int,
    val height: Int,
    val type: PollType,
    val screen: ScreenType,
    val results: List<PollResult>?,
    val answer: PollAnswer?,
){
    /** The poll's number, under the name the playback parser reads. */
    val pollId: Int get() = id

    data class PollOption(
        val type: ControllerType,
        val width: Int,
        val height: Int,
        val x: Int,
        val y: Int,
    )
    data class PollResult(
        val value: Int,
        val selected: Boolean,
        val text: String?
    )
}
