/*
 * Declares the active participant state as a ParticipantStateWriter subclass built with 0.
 */
package participant.state

import ne.ParticipantStateWriter

class ParticipantStateActive : ParticipantStateWriter(0)
