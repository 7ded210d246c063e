/*
 * Hides the playback overlays when a touch starts on the conference view and fades them back in
 * when it ends. Both callbacks reach the binding through a weak reference and return without doing
 * anything once the binding has been collected. They share one AnimatorSet field and cancel any
 * running set before starting the next, so only one 200 ms fade drives the views' alpha at a time.
 * When the touch ends, the root view's tag decides whether the full controls or the small maximize
 * button comes back.
 */
package app.playback.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.brilaro.student.databinding.FragmentPlaybackBinding
import com.brilaro.student.views.ConferenceViewHolder
import java.lang.ref.WeakReference

class PlaybackControlsAnimator(private val bindingRef: WeakReference<FragmentPlaybackBinding>) : ConferenceViewHolder.Listener {
    var animator: AnimatorSet? = null
    /**
     * Returned by isReady; this class never writes it, so its value comes only from callers.
     */
    var controlsHidden = false
    override fun onTouchStart() {
        val b = bindingRef.get()?: return
        animator?.cancel()
        b.tabsIndicator.isVisible = false
        b.fullScreenOverlay.isVisible = false
        b.playbackControls.isVisible = false
        b.simpleMaximize.isVisible = false
        animator = AnimatorSet().apply {
            duration = 200
            playTogether(
                ObjectAnimator.ofFloat(b.playbackControls, "alpha", 0f),
                ObjectAnimator.ofFloat(b.simpleMaximize, "alpha", 0f),
                ObjectAnimator.ofFloat(b.fullScreenOverlay, "alpha", 0f),
                ObjectAnimator.ofFloat(b.tabsIndicator, "alpha", 0f)
            )
            start()
        }
    }

    override fun isReady(): Boolean = controlsHidden

    override fun onTouchEnd() {
        val b = bindingRef.get()?: return
        // Only a tag equal to Boolean true counts, so null or any other tag brings back the full
        // controls; this local shadows the field and is used only for the visibility choice below.
        val controlsHidden = b.root.tag == true
        animator?.cancel()
        // Elevations keep the overlay at 1, under the controls, the maximize button and the tabs
        // indicator at 2.
        ViewCompat.setElevation(b.playbackControls, 2f)
        ViewCompat.setElevation(b.simpleMaximize, 2f)
        ViewCompat.setElevation(b.fullScreenOverlay, 1f)
        ViewCompat.setElevation(b.tabsIndicator, 2f)
        animator = AnimatorSet().apply {
            duration = 200
            playTogether(
                ObjectAnimator.ofFloat(b.playbackControls, "alpha", 1f),
                ObjectAnimator.ofFloat(b.fullScreenOverlay, "alpha", 1f),
                ObjectAnimator.ofFloat(b.tabsIndicator, "alpha", 1f),
                ObjectAnimator.ofFloat(b.simpleMaximize, "alpha", 1f),
            )
            start()
        }
        // Views become visible after the fade starts; each single-value alpha animator starts from
        // the view's current alpha, which may be partway if a fade-out was cancelled.
        b.fullScreenOverlay.isVisible = true
        b.tabsIndicator.isVisible = true
        // Exactly one of the two is shown: tag true gives simpleMaximize, anything else gives
        // playbackControls.
        b.playbackControls.isVisible = !controlsHidden
        b.simpleMaximize.isVisible = controlsHidden
        b.rootHolder.requestLayout()
    }

}
