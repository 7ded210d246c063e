/*
 * Asks the user to confirm deleting one note: OK hands the note id to DeleteClickListener, Cancel
 * only closes, and the dialog is registered with the fragment's dialogsHolder before it is shown.
 */
package com.brilaro.student.screens.notes

import androidx.appcompat.app.AlertDialog
import com.brilaro.students.R
import app.notes.ui.DeleteClickListener
import app.notes.ui.DialogDismissListener

class DeleteNoteAction(private val fragment: NotesFragment): (Long) -> Unit {

    override fun invoke(noteId: Long) {
        val confirmDialog = AlertDialog.Builder(fragment.requireContext()).apply {
            setMessage(R.string.confirm_delete_note)
        }.setPositiveButton(R.string.ok, DeleteClickListener(fragment, noteId))
            .setNegativeButton(R.string.cancel, null).create()
        fragment.dialogsHolder.addDialog(confirmDialog)
        // The dismiss listener is attached before show(), so it covers every way the dialog
        // closes.
        confirmDialog.setOnDismissListener(DialogDismissListener(fragment))
        confirmDialog.show()
    }

}
