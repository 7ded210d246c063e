/*
 * Reads the first clipboard item as text and puts it, trimmed, into the dashboard's room field.
 */
package sharedui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brilaro.student.screens.dashboard.DashboardFragment

/** The paste button puts the clipboard's text (a room name or class link) into the room field. */
class PasteClickHandler(private val fragment: DashboardFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing or empty clip gives null and leaves the field untouched. coerceToText also
        // turns a URI or intent item into text.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(fragment.requireContext())
        if (text != null) {
            fragment.binding.roomInputEditText.setText(text.toString().trim())
        }
    }
}
