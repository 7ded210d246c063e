/*
 * Declares the error participant state as a ParticipantStateWriter subclass built with 0.
 */
package participant.state

import ne.ParticipantStateWriter

class ParticipantStateError : ParticipantStateWriter(0)
