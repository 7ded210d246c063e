/*
 * Show callback for the input dialog: it reads the bound edit field once, at show time, and
 * enables the positive button only if the text holds a non-whitespace character; later edits are
 * not watched here.
 */
package app.debugui;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.brilaro.student.databinding.ViewInputDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class InputDialogShowListener implements DialogInterface.OnShowListener {

	public final AlertDialog dialog;

	public final ViewInputDialogBinding binding;

	public InputDialogShowListener(final AlertDialog dialog, final ViewInputDialogBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
	}

	@Override
    public final void onShow(final DialogInterface dialogInterface) {
		final AlertDialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter((Object)dialog, "$dialog");
		final ViewInputDialogBinding binding = this.binding;
		Intrinsics.checkNotNullParameter((Object)binding, "$binding");
		// Enable the positive button only when the input is not blank
		final View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		final Editable text = binding.editText.getText();
		CharSequence q;
		if (text != null) {
			// Example: "   " leaves the button disabled, while "x" enables it.
			q = StringsKt.trim((CharSequence)text);
		}
		else {
			// A null Editable is treated as empty.
			q = null;
		}
		button.setEnabled(!(q == null || StringsKt.isBlank(q)));
	}
}
