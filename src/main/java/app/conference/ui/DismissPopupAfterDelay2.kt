/*
 * Suspends for two seconds, then dismisses the window; if the coroutine is cancelled during the
 * delay, the dismiss is skipped.
 */
package app.conference.ui

import android.widget.PopupWindow
import kotlinx.coroutines.delay

class DismissPopupAfterDelay (private val window: PopupWindow) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(2000L)
        window.dismiss()
    }
}
