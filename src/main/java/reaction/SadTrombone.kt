/*
 * Sound reaction for a sad trombone; copy() keeps the fixed fields, because they are set in the
 * body, not the constructor.
 */
package reaction

import audio.ReactionType
import java.util.UUID

data class SadTrombone(override val id: String = UUID.randomUUID().toString()) : Reaction {
    override val name: String = "SAD_TROMBONE"
    override val icon: String = "\uD83C\uDFBA"
    override val effect: ReactionType = ReactionType.REACTION_SAD_TROMBONE
    override val type: String = "SOUND"
}
