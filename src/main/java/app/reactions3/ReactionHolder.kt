/*
 * Pairs a Reaction with a Long ts; equality and copy come from the data class.
 */
package app.reactions3

import reaction.Reaction

data class ReactionHolder(val reaction: Reaction, val ts: Long)
