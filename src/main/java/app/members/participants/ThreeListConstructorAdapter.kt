/*
 * Packs three UiParticipant lists into a LobbyRoomList, keeping the argument order.
 */
package app.members.participants

import app.members.UiParticipant

internal class ThreeListConstructorAdapter {
    suspend operator fun invoke(
        t1: List<UiParticipant>,
        t2: List<UiParticipant>,
        t3: List<UiParticipant>,
    ) = LobbyRoomList(t1, t2, t3)
}
