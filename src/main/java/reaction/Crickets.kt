/*
 * Sound reaction for crickets; only id enters data-class equality, because the other fields are
 * declared in the body.
 */
package reaction

import audio.ReactionType
import java.util.UUID

data class Crickets(override val id: String = UUID.randomUUID().toString()) : Reaction {
    override val name: String = "CRICKETS"
    override val icon: String = "\uD83E\uDD97"
    override val effect: ReactionType = ReactionType.REACTION_CRICKETS
    override val type: String = "SOUND"
}
