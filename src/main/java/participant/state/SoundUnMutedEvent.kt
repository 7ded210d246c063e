/*
 * Constructs the base ParticipantStateWriter with the string "soundUnMuted" and adds nothing.
 */
package participant.state

import events.ParticipantStateWriter

class SoundUnMutedEvent : ParticipantStateWriter("soundUnMuted")
