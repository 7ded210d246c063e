/*
 * Builds and shows Material dialogs for errors, plain alerts, free text input and name entry, plus
 * helpers that read a dialog's text field and format a byte count. Each dialog function takes its
 * button labels from action items. An item with no action gets a button with no click listener.
 * Dismiss and cancel listeners are attached before the dialog is created and shown. The two input
 * dialogs inflate the same binding and attach their text watcher and show listener only after
 * create, because both need the created dialog to reach its positive button.
 */
@file:JvmName("DialogsKt")

package app.debugui

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.common.ContextDialogListener
import app.common.ContextDismissListener
import com.brilaro.student.databinding.ViewInputDialogBinding
import com.brilaro.students.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * The supplier runs once, on the first read of value, and that result is reused afterwards.
 */
private val displayMetricsInit = lazy(DisplayMetricsSupplier::invoke)

/**
 * Throws ClassCastException when the receiver is not an appcompat AlertDialog, and returns null
 * when the dialog has no view with the edit_text id.
 */
fun DialogInterface.getInputText(): String? {
    return (this as AlertDialog).findViewById<EditText>(R.id.edit_text)?.text?.toString()
}

/**
 * The unit is the base-1024 logarithm, truncated. For 1536 it is about 1.06, so group 1 is used:
 * 1536 / 1024 = 1.5, printed "1.5 kB". An Int stays below about 2.1e9, so the index reaches at
 * most 3 (GB). Zero and negative sizes return "0" with no unit.
 */
fun formatFileSize(i: Int): String {
    if (i <= 0) return "0"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(i.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(i / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

/**
 * Shows nothing when activity is null. The resource title is set first and replaced when the error
 * supplies its own title. The message is set only when present.
 */
fun showErrorDialog(error: TitledContent, activity: Context?, primaryAction: ResourceActionItem) {
    if (activity != null) {
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(R.string.error_dialog_title)
        builder.setPositiveButton(primaryAction.getText(activity), primaryAction.action?.let { ActionClickListener(it) })
        builder.setOnDismissListener(ErrorDialogDismissListener(activity))
        builder.setOnCancelListener(ActivityCancelListener(activity))
        builder.setNegativeButton(null as CharSequence?, null)
        error.getMessage()?.let { builder.setMessage(it) }
        error.getTitle()?.let { builder.setTitle(it) }
        val create = builder.create()
        val window = create.window
        if (window != null) {
            // Applied to the created dialog's window before show; the null check covers a dialog
            // without a window.
            window.setFlags(8, 8) // WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        create.show()
    }
}

/**
 * Both string resources are resolved on the given context, so a null context skips the lookup and
 * shows nothing.
 */
fun showAlert(title: Int, body: Int, context: Context?, positiveButton: DebugMenuEntry?, negativeButton: DebugMenuEntry?) {
    if (context != null) {
        val titleString = context.getString(title)
        val messageString = context.getString(body)
        showAlertDialog(titleString, messageString, context, positiveButton, negativeButton)
    }
}

/**
 * Any Throwable from building or showing is swallowed, so a failure leaves no dialog and no trace.
 * A null entry gives its button null text and no listener.
 */
fun showAlertDialog(title: String, body: String, context: Context?, positiveButton: DebugMenuEntry?, negativeButton: DebugMenuEntry?) {
    try {
        if (context == null) return
        val builder = MaterialAlertDialogBuilder(context).setTitle(title)
        builder.setMessage(body)
        builder.setPositiveButton(positiveButton?.getText(context), positiveButton?.getAction()?.let { ActionClickListener(it) })
        builder.setNegativeButton(negativeButton?.getText(context), negativeButton?.getAction()?.let { ActionClickListener(it) })
        builder.setOnDismissListener(ContextDismissListener(context, 2))
        builder.setOnCancelListener(ActivityCancelListenerAlt(context))
        // Outside taps do not dismiss the dialog. The back key can still cancel it, which reaches
        // the cancel listener.
        val show = builder.create().apply { setCanceledOnTouchOutside(false) }
        show.show()
    } catch (ignored: Throwable) {
    }
}

/**
 * Returns the dialog already shown. The default text is set before the watcher is attached, so the
 * watcher does not run for it.
 */
fun showInputDialog(title: Int, activity: Context, defaultInput: String, primaryAction: ResourceActionItem, secondaryAction: ResourceActionItem): AlertDialog {
    val inflate = ViewInputDialogBinding.inflate(LayoutInflater.from(activity))
    val editText = inflate.editText
    editText.setText(defaultInput)
    val builder = MaterialAlertDialogBuilder(activity)
    val create = builder.setTitle(title)
            .setView(inflate.root).apply {
                setOnDismissListener(ContextDialogListener(activity, 1))
                setPositiveButton(primaryAction.getText(activity), primaryAction.action?.let { ActionClickListener(it) })
                setNegativeButton(secondaryAction.getText(activity), secondaryAction.action?.let { ActionClickListener(it) })
            }.create()
    editText.addTextChangedListener(InputTextWatcher(create, inflate))
    create.setOnShowListener(InputDialogOnShowListener(create, inflate))
    editText.setOnEditorActionListener(ImeActionListener())
    create.show()
    return create
}

fun showNameDialog(context: Context?, positiveButton: ResourceActionItem, negativeButton: ResourceActionItem) {
    // A null context returns before the binding is inflated, so LayoutInflater.from never sees it.
    if (context == null) return
    val inflate = ViewInputDialogBinding.inflate(LayoutInflater.from(context))
    // Assigning filters replaces any filters the edit text already had, leaving only this one.
    val inputFilterArray = arrayOf<InputFilter>(LetterInputFilter())
    val editText = inflate.editText
    editText.filters = inputFilterArray
    val builder = MaterialAlertDialogBuilder(context)
    val create = builder.setTitle(R.string.enter_your_name)
            .setView(inflate.root).apply {
                setOnDismissListener(NameDialogDismissListener(context))
                setPositiveButton(positiveButton.getText(context), positiveButton.action?.let { ActionClickListener(it) })
                setNegativeButton(negativeButton.getText(context), negativeButton.action?.let { ActionClickListener(it) })
            }.create()
    editText.addTextChangedListener(NameTextWatcher(create, inflate))
    create.setOnShowListener(InputDialogShowListener(create, inflate))
    editText.setOnEditorActionListener(ImeActionListener())
    create.show()
}
