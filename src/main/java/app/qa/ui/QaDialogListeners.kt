/*
 * Supplies the Q&A screen's copy pop-up and clipboard, and the listeners of its pop-up and
 * download dialog. Dismissing the pop-up brings the system bars back. Confirming a download starts
 * it on the view model's scope. Cancelling or pressing Cancel only drops the dialog from the
 * fragment's dialogsHolder.
 */
package app.qa.ui

import android.content.DialogInterface
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.chat.ui.ClipboardRepository
import app.chat.ui.CopyPopupFactory
import app.ui.util.ViewUtils
import com.brilaro.student.screens.qa.QAFragment
import kotlinx.coroutines.launch

/* The Q&A screen's pop-up and dialog listeners under the names its actions use. */

/** The copy pop-up of the Q&A screen. */
val QAFragment.chatReactionsPopup: CopyPopupFactory get() = messageTracker

/**
 * A new ClipboardRepository is made on every read; requireContext throws when the fragment is not
 * attached.
 */
val QAFragment.clipboardRepository: ClipboardRepository get() = ClipboardRepository(requireContext())

/** The copy pop-up closed: the system bars come back (as the notes screen's pop-up does). */
class ReactionsPopupDismissListener(private val fragment: QAFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // With no activity or no window, the dismiss does nothing.
        fragment.activity?.window?.let(ViewUtils::showSystemBarsForWindow)
    }
}

/** "Download": the question's or answer's file is fetched (id, file name, stored location). */
class DownloadPositiveListener(
    private val fragment: QAFragment,
    private val id: String,
    private val name: String,
    private val location: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val model = fragment.viewModel
        // Launched in viewModelScope, so the download goes on after the dialog closes and stops
        // only when the view model is cleared.
        model.viewModelScope.launch { model.downloadFileUseCase.downloadForum(id, name, location) }
    }
}

/** The download question cancelled (back or a tap outside): nothing is fetched. */
class DownloadCancelListener(
    private val fragment: QAFragment,
    private val id: String,
    private val name: String,
    private val location: String,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.dialogsHolder.remove(dialog)
    }
}

/** "Cancel": the question closes. */
class DismissListener(private val fragment: QAFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.dialogsHolder.remove(dialog)
        dialog.dismiss()
    }
}
