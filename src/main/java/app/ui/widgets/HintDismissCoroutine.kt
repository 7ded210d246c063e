/*
 * Waits two seconds, then dismisses the popup; cancelling during the wait leaves it shown.
 */
package app.ui.widgets

import android.widget.PopupWindow
import kotlinx.coroutines.delay

suspend fun dismissHint(window: PopupWindow) {
    delay(2000)
    window.dismiss()
}
