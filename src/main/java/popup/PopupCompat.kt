package popup

import android.os.Build
import android.widget.PopupWindow
import androidx.annotation.RequiresApi

/** The volume popup's Android 10 (API 29) window options. */
object PopupCompat {
    /** Lets the popup be laid out over the whole screen, display cutout included. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun applyApi29Options(popupWindow: PopupWindow) {
        popupWindow.setIsLaidOutInScreen(true)
    }
}
