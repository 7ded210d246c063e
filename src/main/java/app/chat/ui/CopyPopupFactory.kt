/*
 * Builds, shows and returns a small focusable pop-up with a single Copy button, anchored below a
 * view.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.brilaro.student.databinding.ViewCopyPopupBinding

/** The small "Copy" pop-up shown on a long press on a message, a question or a note. */
class CopyPopupFactory {
    /** Shows it under [anchor]; choosing Copy runs [onCopy] and closes it. */
    fun showCopyPopup(context: Context, anchor: View, onCopy: () -> Unit): PopupWindow {
        val binding = ViewCopyPopupBinding.inflate(LayoutInflater.from(context))
        // WRAP_CONTENT sizes the window to its layout, and focusable true lets the back key close
        // it.
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        binding.copy.setOnClickListener {
            onCopy()
            // The pop-up is dismissed after onCopy returns.
            popup.dismiss()
        }
        popup.showAsDropDown(anchor)
        // The pop-up is returned so the caller can dismiss it too.
        return popup
    }
}
