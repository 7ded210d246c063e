/*
 * Pairs the table member names with the screen participants into TableScreens, and serves as the
 * combine transform in ParticipantFlowBuilder.
 */
package app.members.participants

import app.members.UiParticipant

internal object TableScreensConstructor : Function2<List<String>, List<UiParticipant>, TableScreens> {
    override operator fun invoke(p1: List<String>, p2: List<UiParticipant>): TableScreens = TableScreens(p1, p2)
}
