/*
 * Kotlin names over PopupWindow for the class screen's hint popups: an alias to the popup compat
 * object, an anchor-overlap property and two suspending dismiss helpers.
 */
package app.conference.ui

import android.widget.PopupWindow

// The popup helpers under the names the class screen's hint popups (Q&A and tables locked) call.

/** The API 29 popup settings (app.compat.PopupCompat). */
typealias PopupCompat = app.compat.PopupCompat

/** Whether the popup may cover its anchor (PopupWindow's overlapAnchor). */
var PopupWindow.isOverlapAnchor: Boolean
    get() = overlapAnchor
    set(value) {
        // A direct pass-through to PopupWindow's own overlapAnchor setter.
        overlapAnchor = value
    }

/** Dismisses the popup after two seconds ([DismissPopupAfterDelay]). */
suspend fun PopupWindow.DismissPopupAfterDelay() = DismissPopupAfterDelay(this)()

/** Dismisses [window] after two seconds ([DismissPopupAfterDelay]). */
suspend fun dismissPopupAfterDelay(window: PopupWindow) = DismissPopupAfterDelay(window)()
