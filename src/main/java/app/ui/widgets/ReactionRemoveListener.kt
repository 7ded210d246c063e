/*
 * Removes a reaction's position from its view's reactions once the animation ends; cancel, repeat
 * and start do nothing.
 */
package app.ui.widgets

import android.animation.Animator
import com.brilaro.student.views.ReactionView

class ReactionRemoveListener(
    val view: ReactionView,
    val position: ReactionPosition
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation removes the
        // position too.
        view.reactions.remove(position)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
