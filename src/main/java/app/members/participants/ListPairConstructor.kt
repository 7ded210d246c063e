/*
 * Wraps two string lists into a ParticipantPanel in argument order, as a Function2 object.
 */
package app.members.participants

object ListPairConstructor : Function2<List<String>, List<String>, ParticipantPanel> {
    override operator fun invoke(p1: List<String>, p2: List<String>): ParticipantPanel = ParticipantPanel(p1, p2)
}
