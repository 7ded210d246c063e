/*
 * Starts a five-second animation for one reaction, unless the reaction view already lists an entry
 * with the same id. A ValueAnimator running from 0 to 1 is paired with a random horizontal offset
 * and row in a ReactionPosition. That entry is added to the view's reactions, given a
 * ReactionRemoveListener for the view and entry, and the view is asked to update its animation
 * job.
 */
package app.conference.ui

import android.animation.ValueAnimator
import app.ui.widgets.ReactionPosition
import app.ui.widgets.ReactionRemoveListener
import com.brilaro.student.screens.conference.ConferenceFragment
import reaction.Reaction
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ReactionAnimationAction(
    private val conferenceFragment: ConferenceFragment,
    private val reaction: Reaction
) : () -> Unit {
    override fun invoke() {
        val reactionView = conferenceFragment.binding3.reactionView
        val oldRefs = reactionView.reactions
        if (oldRefs.any { it.reaction.id == reaction.id }) return // already animating

        val xAnim = ValueAnimator()
        xAnim.duration = TimeUnit.SECONDS.toMillis(5)
        xAnim.setFloatValues(0f, 1f)
        xAnim.start()

        val xPosition = Random.nextDouble(-0.5, 0.5).toFloat()
        // The offset lies in [-0.5, 0.5), and the row is 0, 1 or 2.
        val yPosition = Random.nextInt(3)

        val newRef = ReactionPosition(reaction, xAnim, xPosition, yPosition)
        oldRefs.add(newRef)
        xAnim.addListener(
            ReactionRemoveListener(
                reactionView,
                newRef
            )
        )

        reactionView.updateAnimationJob()
    }
}
