/*
 * Sound reaction for applause; the id defaults to a random UUID, so default-built instances differ
 * under equality.
 */
package reaction

import audio.ReactionType
import java.util.UUID

data class Applause(override val id: String = UUID.randomUUID().toString()) : Reaction {
    override val name: String = "APPLAUSE"
    override val icon: String = "\uD83D\uDC4F"
    override val effect: ReactionType = ReactionType.REACTION_APPLAUSE
    override val type: String = "SOUND"
}
