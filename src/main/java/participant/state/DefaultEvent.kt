/*
 * Constructs the base ParticipantStateWriter with the argument 0 and adds nothing.
 */
package participant.state

import events.ParticipantStateWriter

class DefaultEvent : ParticipantStateWriter(0)
