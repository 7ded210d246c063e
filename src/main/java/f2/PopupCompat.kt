/*
 * Wraps a popup setting that only exists from API 29.
 */
package f2

import android.os.Build
import android.widget.PopupWindow
import androidx.annotation.RequiresApi

/** Popup settings that need Android 10 (API 29). */
object PopupCompat {
    /** Keeps the popup inside the screen: a hint above a view near the edge is moved in, not cut off. */
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun configure(popupWindow: PopupWindow) {
        // The @RequiresApi annotation only warns, so callers must check the SDK level before
        // calling.
        popupWindow.setIsClippedToScreen(true)
    }
}
