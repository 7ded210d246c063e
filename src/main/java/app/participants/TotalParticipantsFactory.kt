/*
 * Exposes the TotalParticipants constructor as a callable function reference.
 */
package app.participants

object TotalParticipantsFactory {
    val FACTORY = ::TotalParticipants
}
