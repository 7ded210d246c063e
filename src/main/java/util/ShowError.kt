/*
 * context is null once the fragment is detached, so no dialog is built; the OK button's null
 * listener only dismisses it.
 */
package util

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.brilaro.students.R

/**
 * Shows [message] in a warning dialog with one OK button; a detached fragment shows nothing.
 */
fun Fragment.showError(message: String) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setTitle(R.string.title_warning)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
