/*
 * Keeps reactions in one MutableStateFlow. sendReaction stamps each reaction with wall-clock time,
 * and refreshReactions keeps only those stamped within the last five seconds.
 */
package reactions.repository

import app.reactions3.ReactionHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import reaction.Reaction
import reactions.ReactionsRepository

/**
 * Keeps each user's latest reaction for [REACTION_LIFETIME_MILLIS]; the reactions daemon adds the
 * ones the class socket brings and drops the old ones every [TIMER_INTERVAL].
 */
class ReactionsRepositoryImpl : ReactionsRepository {
    val state = MutableStateFlow<Map<String, ReactionHolder>>(emptyMap())

    override val reactions: MutableStateFlow<Map<String, ReactionHolder>>
        get() = state

    /** [reactionMeta] replaces any reaction [userId] still shows. */
    fun sendReaction(userId: String, reactionMeta: Reaction) {
        val holder = ReactionHolder(reactionMeta, System.currentTimeMillis())
        // update retries atomically, so an add and an expiry never overwrite each other. A second
        // reaction from the same user replaces the first and restarts its lifetime.
        state.update { it + (userId to holder) }
    }

    /** Drops the reactions shown for longer than [REACTION_LIFETIME_MILLIS]. */
    fun refreshReactions() {
        val cutoff = System.currentTimeMillis() - REACTION_LIFETIME_MILLIS
        // At time 12000 the cutoff is 7000, so a reaction stamped 7000 is dropped and one stamped
        // 7001 is kept.
        state.update { reactions -> reactions.filterValues { it.ts > cutoff } }
    }

    companion object {
        const val TIMER_INTERVAL = 1000L
        const val REACTION_LIFETIME_MILLIS = 5000L
    }
}
