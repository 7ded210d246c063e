/*
 * Sound reaction that plays REACTION_DRAMATIC; its SOUND type string separates it from the EMOJI
 * reactions.
 */
package reaction

import audio.ReactionType
import java.util.UUID

data class Dramatic(override val id: String = UUID.randomUUID().toString()) : Reaction {
    override val name: String = "DRAMATIC"
    override val icon: String = "\uD83D\uDE31"
    override val effect: ReactionType = ReactionType.REACTION_DRAMATIC
    override val type: String = "SOUND"
}
