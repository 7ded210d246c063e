package app.ui.widgets

import android.view.View
import com.brilaro.student.views.RecordingStatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Flips the circle between visible and invisible every 500 ms, one second per full blink, until
 * the scope is cancelled.
 */
suspend fun CoroutineScope.blinkRecordingCircle(view: RecordingStatusView) {
    while (isActive) {
        view.binding.circle.visibility =
            if (view.binding.circle.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        delay(500)
    }
}

/**
 * [blinkRecordingCircle] as the block the class screen launches in the view's scope (the
 * continuation slot is the decompiled form's and unused).
 */
class RecordingStatusBlinkCoroutine(
    private val view: RecordingStatusView,
    continuation: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.blinkRecordingCircle(view)
}
