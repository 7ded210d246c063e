package app.media

import audio.ReactionType

/**
 * play accepts null, which the implementation treats as nothing to play.
 */
interface MediaPlayerRepository {
    fun setMuted(mute : Boolean)
    fun play(reaction : ReactionType?)

    /** Plays the sound of [reaction] (the timer's end plays [ReactionType.TIMER]). */
    fun sendReaction(reaction: ReactionType) = play(reaction)

    /** Plays a received reaction's sound (none for emoji reactions). */
    fun playSound(soundFileName: ReactionType?) = play(soundFileName)
}
