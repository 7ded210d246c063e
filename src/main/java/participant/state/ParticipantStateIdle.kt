/*
 * Declares the idle participant state as a ParticipantStateWriter subclass built with 0.
 */
package participant.state

import ne.ParticipantStateWriter

class ParticipantStateIdle : ParticipantStateWriter(0)
