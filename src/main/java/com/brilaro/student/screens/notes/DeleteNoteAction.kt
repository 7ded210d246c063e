package com.brilaro.student.screens.notes

import androidx.appcompat.app.AlertDialog
import app.chat.ui.CancelListener
import com.brilaro.students.R
import notes.DeleteConfirmListener
import notes.DeleteDismissListener

class DeleteNoteAction(private val fragment: NotesFragment): (Long) -> Unit {

    override fun invoke(noteId: Long) {
        // Deletion happens only through the positive button; cancel or dismiss leaves the note in
        // place.
        val confirmDialog = AlertDialog.Builder(fragment.requireContext()).apply {
            b(R.string.confirm_delete_note)
        }.setPositiveButton(R.string.ok, DeleteConfirmListener(fragment, noteId))
            .setNegativeButton(R.string.cancel, CancelListener(fragment, 1)).create()
        // The dialog is registered with the holder before it is shown, so the fragment can track
        // it while it is open.
        fragment.dialogsHolder.addDialog(confirmDialog)
        confirmDialog.setOnDismissListener(DeleteDismissListener(fragment))
        confirmDialog.show()
    }

}
