/*
 * Defines the sealed set of reactions: sound reactions that carry a ReactionType effect and emoji
 * reactions that carry none. Each carries an id, a name string, an icon string and a type string.
 */
package reaction

import audio.ReactionType
import java.util.UUID

sealed interface Reaction {

    val id: String

    val name: String

    val icon: String

    /**
     * Null for every emoji reaction; each sound reaction sets a non-null ReactionType.
     */
    val effect: ReactionType?

    /** The sound the reaction plays, under the name the reactions daemon reads. */
    val soundFile: ReactionType?
        get() = effect

    val type: String

    /**
     * Fixes effect to null, so soundFile is null as well, and fixes type to EMOJI for all five
     * nested reactions.
     */
    sealed interface EmojiReaction : Reaction {

        override val effect: ReactionType?
            get() = null

        override val type: String
            get() = "EMOJI"

        /**
         * As in the other emoji reactions, the id defaults to a random UUID and is the only field
         * that decides equality.
         */
        data class ThumbUp(override val id: String = UUID.randomUUID().toString()) : EmojiReaction {
            override val name: String = "THUMBS_UP"
            override val icon: String = "\uD83D\uDC4D"
        }

        data class ThumbDown(override val id: String = UUID.randomUUID().toString()) : EmojiReaction {
            override val name: String = "THUMBS_DOWN"
            override val icon: String = "\uD83D\uDC4E"
        }

        data class Laugh(override val id: String = UUID.randomUUID().toString()) : EmojiReaction {
            override val name: String = "LAUGHING"
            override val icon: String = "\uD83D\uDE02"
        }

        data class Heart(override val id: String = UUID.randomUUID().toString()) : EmojiReaction {
            override val name: String = "HEART"
            override val icon: String = "\uD83D\uDC9C"
        }

        data class Party(override val id: String = UUID.randomUUID().toString()) : EmojiReaction {
            override val name: String = "PARTYING_FACE"
            override val icon: String = "\uD83E\uDD73"
        }
    }
}
