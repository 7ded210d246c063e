/*
 * Pairs a reaction with its horizontal animator and two random values.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import reaction.Reaction

data class ReactionPosition(
    val reaction: Reaction,
    val animX: ValueAnimator,
    val rand: Float,
    val randCoef: Int
)
