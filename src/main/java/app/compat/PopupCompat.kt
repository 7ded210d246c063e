/*
 * Every name here forwards to allowOverCutout, so each caller gets the same single call,
 * setIsLaidOutInScreen(true). No platform version check happens here, so callers must already be
 * on API 29 or later.
 */
package app.compat

import android.widget.PopupWindow

/** Pop-up window settings by platform version. */
object PopupCompat {
    /** The pop-up may lie over a display cutout: it is laid out against the whole screen (API 29+). */
    fun allowOverCutout(popup: PopupWindow) {
        popup.setIsLaidOutInScreen(true)
    }

    /** [allowOverCutout] under the names the Java popups (whiteboard tools, clip volume) call. */
    @JvmStatic
    fun configure(popupWindow: PopupWindow) = allowOverCutout(popupWindow)

    @JvmStatic
    fun applyApi29Options(popupWindow: PopupWindow) = allowOverCutout(popupWindow)

    /** [allowOverCutout] under the names the class screen's hint popups call. */
    fun configureApi29(popupWindow: PopupWindow) = allowOverCutout(popupWindow)

    /**
     * This has the same effect as the others: only the laid-out-in-screen flag is set, and the
     * popup's anchor overlap setting is left as it was.
     */
    fun fixOverlap(popupWindow: PopupWindow) = allowOverCutout(popupWindow)
}
