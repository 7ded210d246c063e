/*
 * Pairs the user string with the reaction it refers to; equality compares both fields.
 */
package reaction

data class ReactionEvent(
    val user: String,
    val reaction: Reaction
)
