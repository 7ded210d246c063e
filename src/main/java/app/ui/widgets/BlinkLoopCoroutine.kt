/*
 * Runs a fade loop on the animation's own dispatcher and sets the view's alpha on the main thread
 * every 33 ms. start cancels any earlier job before it launches a new one.
 */
package app.ui.widgets

import android.animation.FloatEvaluator
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

private suspend fun BlinkAnimation.blinkLoop() {
    val evaluator = FloatEvaluator()
    val interpolator = AccelerateDecelerateInterpolator()
    val startTime = System.currentTimeMillis()
    while (coroutineContext.isActive) {
        // Read on every pass; once the view is collected the alpha write is skipped, but the loop
        // runs until cancelled.
        val view = this.view.get()
        // Position in a one-second cycle. E.g. t=250 feeds 0.75 to the interpolator, giving alpha
        // about 0.85; alpha nears 0, then jumps back to 1.
        val t = (System.currentTimeMillis() - startTime) % 1000
        withContext(Dispatchers.Main) {
            view?.alpha = interpolator.getInterpolation(
                evaluator.evaluate(t / 1000f, 1f, 0f)
            )
        }
        delay(33)
    }
}

/** Starts blinking the view (fading it out once a second) until [BlinkAnimation.stop]. */
internal fun BlinkAnimation.start() {
    job?.cancel()
    job = scope.launch { blinkLoop() }
}
