/*
 * An animator listener for the conference fragment's class mode change view. The coroutine runs in
 * the fragment's lifecycleScope, so it is cancelled if that lifecycle is destroyed during the
 * wait.
 */
package app.conference.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.util.runWhenStarted
import com.brilaro.student.screens.conference.ConferenceFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClassModeAnimationListener(private val fragment: ConferenceFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Hides the class mode view two seconds after the animation ends
        fragment.lifecycleScope.launch {
            // Each animation end launches its own coroutine, so overlapping ends each hide the
            // view after their own 2000 ms.
            delay(2000)
            fragment.runWhenStarted {
                fragment.binding3.classModeChangeView
                    .isVisible = false
            }
        }
    }
}
