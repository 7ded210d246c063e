/*
 * Five sound constants, plus companion aliases that map the reaction and timer names onto them. An
 * alias is the same constant, so REACTION_APPLAUSE == CLAPPING is true.
 */
package audio

/**
 * The sound a reaction plays (AndroidMediaPlayerRepository picks the raw resource for each).
 * The reaction classes and the timer name the same sounds by their own names.
 */
enum class ReactionType {
    PARTY,
    CRICKETS,
    HOWLING,
    CLAPPING,
    BUZZ;

    companion object {
        val REACTION_APPLAUSE = CLAPPING
        val REACTION_CRICKETS = CRICKETS
        val REACTION_DRAMATIC = PARTY
        val REACTION_SAD_TROMBONE = HOWLING

        /** The timer's end plays the time-out buzz. */
        val TIMER = BUZZ
    }
}
