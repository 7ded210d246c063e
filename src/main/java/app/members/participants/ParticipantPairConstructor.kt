/*
 * Wraps two optional participants into ScreenData in argument order, as a two-argument function
 * object.
 */
package app.members.participants

import app.members.UiParticipant

object ParticipantPairConstructor : Function2<UiParticipant?, UiParticipant?, ScreenData> {
    override operator fun invoke(p1: UiParticipant?, p2: UiParticipant?): ScreenData = ScreenData(p1, p2)
}
