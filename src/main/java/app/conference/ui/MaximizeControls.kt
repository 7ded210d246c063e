/*
 * Hides and shows the conference screen's maximize button, full-screen overlay, user controls and
 * tabs indicator as a touch starts and ends, using 200 ms alpha animations. The binding is held
 * weakly, so each touch callback does nothing once it has been cleared. Touch start hides the
 * views at once and fades their alpha to 0. Touch end makes them visible again and fades them back
 * in from that alpha.
 */
package app.conference.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.ViewCompat
import com.brilaro.student.databinding.FragmentConferenceBinding
import com.brilaro.student.views.ConferenceViewHolder
import java.lang.ref.WeakReference

internal class MaximizeControls(private val bindingRef: WeakReference<FragmentConferenceBinding>) :
    ConferenceViewHolder.Listener {

    /**
     * Returned by isReady; nothing in this class changes it, so it stays false unless it is set
     * from outside.
     */
    var visible = false

    override fun isReady(): Boolean = visible

    override fun onTouchStart() {
        val binding = bindingRef.get() ?: return

        binding.tabsIndicator.visibility = View.GONE

        binding.fullscreenUserControls.visibility = View.GONE

        binding.fullScreenOverlay.visibility = View.GONE

        // Disabling the button marks a hide in progress, because the end listener only hides the
        // button while it is still disabled.
        binding.maximize.apply {
            isEnabled = false
        }

        AnimatorSet().apply {
            duration = 200
            playTogether(
                ObjectAnimator.ofFloat(binding.maximize, "alpha", 0f),
                ObjectAnimator.ofFloat(binding.fullScreenOverlay, "alpha", 0f),
                ObjectAnimator.ofFloat(binding.fullscreenUserControls, "alpha", 0f),
                ObjectAnimator.ofFloat(binding.tabsIndicator, "alpha", 0f),
            )
            addListener(MaximizeHideListener(binding))
            start()
        }
    }

    private class MaximizeHideListener(private val binding: FragmentConferenceBinding) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator?) {
        }

        override fun onAnimationEnd(animator: Animator?) {
            // If onTouchEnd re-enabled the button during the 200 ms fade, the button is left
            // visible.
            if (!binding.maximize.isEnabled) binding.maximize.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator?) {
        }

        override fun onAnimationRepeat(animator: Animator?) {
        }
    }

    override fun onTouchEnd() {
        val binding = bindingRef.get() ?: return

        binding.maximize.apply {
            animate().alpha(0.5f).apply {
                duration = 200
                start()
            }

            isEnabled = true
            visibility = View.VISIBLE

            val indicator = binding.tabsIndicator
            val controls = binding.fullscreenUserControls
            val overlay = binding.fullScreenOverlay

            // The maximize button and tabs indicator get Z 2, and the overlay and controls get Z
            // 1, so the first two draw above the other two.
            ViewCompat.setZ(this, 2f)
            ViewCompat.setZ(overlay, 1f)
            ViewCompat.setZ(controls, 1f)
            ViewCompat.setZ(indicator, 2f)

            AnimatorSet().apply {
                duration = 200
                playTogether(
                    ObjectAnimator.ofFloat(binding.maximize, "alpha", 0.5f),
                    ObjectAnimator.ofFloat(binding.fullScreenOverlay, "alpha", 1f),
                    ObjectAnimator.ofFloat(binding.fullscreenUserControls, "alpha", 1f),
                    ObjectAnimator.ofFloat(binding.tabsIndicator, "alpha", 1f),
                )
                start()
            }

            // These views become visible after their fade starts, and the fade runs from their
            // current alpha, which is 0 after onTouchStart's fade.
            overlay.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE
            controls.visibility = View.VISIBLE

            binding.conferenceHolder.requestLayout()
        }
    }
}
