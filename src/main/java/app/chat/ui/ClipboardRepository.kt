/*
 * Wraps the system ClipboardManager; both methods put the text on it as a plain-text clip with no
 * label.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

/** Puts text on the system clipboard. */
class ClipboardRepository(private val context: Context) {
    fun copy(text: String) {
        // If the service lookup returns null, the safe call skips it and nothing is copied.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun copyText(text: String) = copy(text)
}
