/*
 * Declares the reaction store as a state flow of holders keyed by user name, and derives a view
 * without arrival times through ReactionsMapFlow.
 */
package reactions

import app.reactions3.ReactionHolder
import app.reactions3.ReactionsMapFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import reaction.Reaction

/**
 * The reactions shown in the class room: each user's latest reaction (keyed by user name) with the
 * time it arrived.
 */
interface ReactionsRepository {
    /**
     * Mutable through the interface, so any holder can write it; collectors get only the latest
     * map.
     */
    val reactions: MutableStateFlow<Map<String, ReactionHolder>>

    /** Each user's current reaction, without the arrival times. */
    val reactionsFlow: Flow<Map<String, Reaction>>
        get() = reactions.mapValues()
}

/** The users' reactions without their arrival times. */
fun MutableStateFlow<Map<String, ReactionHolder>>.mapValues(): Flow<Map<String, Reaction>> = ReactionsMapFlow(this)
