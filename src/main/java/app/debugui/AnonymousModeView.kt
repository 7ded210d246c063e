/*
 * Shows a label while anonymous mode is on, fades it out three seconds later and then hides it.
 * When the mode is off, it hides the label at once. The running animator is stored in the view's
 * tag so that a later call with false can find it and cancel it.
 */
package app.debugui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

object AnonymousModeView {
    @JvmStatic
    fun applyAnonymousMode(
        anonymousMode: Boolean,
        scope: LifecycleCoroutineScope,
        anonymousModeView: TextView) {
            if(anonymousMode){
                anonymousModeView.visibility=View.VISIBLE
                anonymousModeView.setAlpha(1f)
                // fades the label out after three seconds, then hides it
                val anim: ObjectAnimator = ObjectAnimator
                    .ofFloat(anonymousModeView, "alpha", 0f)
                anim.setStartDelay(TimeUnit.SECONDS.toMillis(3))
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        scope.launch {
                            anonymousModeView.visibility = View.GONE
                        }
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                anim.start()
                anonymousModeView.tag = anim
            }
            else {
                // A tag that is not an ObjectAnimator gives null, and then nothing is cancelled.
                val anim = anonymousModeView.tag as? ObjectAnimator
                anim?.cancel()
                anonymousModeView.visibility=View.GONE
                anonymousModeView.alpha=0f
            }
        }

}
