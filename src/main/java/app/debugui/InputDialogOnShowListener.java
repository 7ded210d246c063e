/*
 * When the input dialog appears, sets the positive button's enabled state from the current text of
 * the bound edit field, so a dialog opened with only whitespace or no text cannot be confirmed.
 */
package app.debugui;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.brilaro.student.databinding.ViewInputDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

public final class InputDialogOnShowListener implements DialogInterface.OnShowListener {

	public final AlertDialog dialog;

	public final ViewInputDialogBinding binding;

	public InputDialogOnShowListener(final AlertDialog dialog, final ViewInputDialogBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
	}

	@Override
	public final void onShow(final DialogInterface dialogInterface) {
		final AlertDialog alertDialog = this.dialog;
		Intrinsics.checkNotNullParameter((Object)alertDialog, "$dialog");
		final ViewInputDialogBinding binding = this.binding;
		Intrinsics.checkNotNullParameter((Object)binding, "$binding");
		// Enable the positive button only when the input is not blank
		final View button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		final Editable text = binding.editText.getText();
		CharSequence q;
		if (text != null) {
			// Example: "  " trims to "", which is blank, so the button stays disabled; " ok "
			// trims to "ok" and enables it.
			q = StringsKt.trim((CharSequence)text);
		}
		else {
			// A null Editable counts as empty and disables the button.
			q = null;
		}
		button.setEnabled(!(q == null || StringsKt.isBlank(q)));
	}
}
