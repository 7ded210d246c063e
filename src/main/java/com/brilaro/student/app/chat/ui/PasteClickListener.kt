/*
 * Reads the first clipboard item as text and puts it, trimmed, into the link field.
 */
package com.brilaro.student.app.chat.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brilaro.student.screens.login.SetupFragment

/**
 * Pastes the clipboard's text into the setup screen's link field; an empty clipboard changes
 * nothing.
 */
class PasteClickListener(private val fragment: SetupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // coerceToText turns a non-text item such as a URI into text. Blank text, such as spaces
        // only, also leaves the field untouched.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(fragment.requireContext())
        if (!text.isNullOrBlank()) fragment.binding.urlInput.setText(text.toString().trim())
    }
}
