/*
 * On long press, opens a copy popup anchored at the pressed view; choosing copy puts the note text
 * on the clipboard and shows a short toast, and dismissing the popup shows the system bars of the
 * fragment's window again.
 */
package com.brilaro.student.screens.notes

import android.view.View
import android.widget.Toast
import com.brilaro.students.R
import app.ui.util.showSystemBarsForWindow

class NoteLongPressAction(private val fragment: NotesFragment): (View, NotesListItem.Data) -> Unit {

    override fun invoke(view: View, item: NotesListItem.Data) {
        fragment.chatReactionsPopup.showCopyPopup(fragment.requireContext(),view, {
            fragment.clipboardRepository.copyText(item.text)
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.Copied), Toast.LENGTH_SHORT).show()
        }).setOnDismissListener { fragment.activity?.window?.let(::showSystemBarsForWindow) }
    }

}
