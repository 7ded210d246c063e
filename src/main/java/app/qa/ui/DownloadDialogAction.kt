/*
 * Asks the user in an alert dialog, which names the file, whether to download it. Confirming hands
 * the id, name and location to DownloadPositiveListener, cancelling goes to
 * DownloadCancelListener, and the negative button goes to DismissListener; the dialog is
 * registered in the fragment's dialogsHolder before it is shown.
 */
package app.qa.ui

import androidx.appcompat.app.AlertDialog
import com.brilaro.student.screens.qa.QAFragment
import com.brilaro.students.R

class DownloadDialogAction(
    private val fragment: QAFragment
) : (String, String, String) -> Unit {
    override fun invoke(id: String, name: String, location: String) {
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setMessage(fragment.getString(R.string.download_ask_text, name))
            .setTitle(R.string.download_file)
            .setPositiveButton(R.string.download, DownloadPositiveListener(fragment, id, name, location))
            .setOnCancelListener(DownloadCancelListener(fragment, id, name, location))
            .setNegativeButton(R.string.cancel, DismissListener(fragment))
            .create()
        fragment.dialogsHolder.add(dialog)
        dialog.show()
    }
}
