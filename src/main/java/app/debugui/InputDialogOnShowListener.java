package app.debugui;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.brilaro.student.databinding.ViewInputDialogBinding;

import dn.Intrinsics;

/**
 * Sets the positive button when the dialog appears, so an empty or blank starting text leaves it
 * disabled.
 */
public final class InputDialogOnShowListener implements DialogInterface.OnShowListener {

	public final androidx.appcompat.app.b_2 dialog;

	public final ViewInputDialogBinding binding;

	public InputDialogOnShowListener(final androidx.appcompat.app.b_2 dialog, final ViewInputDialogBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
	}

	@Override
	public final void onShow(final DialogInterface dialogInterface) {
		final androidx.appcompat.app.b_2 alertDialog = this.dialog;
		Intrinsics.f((Object)alertDialog, "$dialog");
		final ViewInputDialogBinding binding = this.binding;
		Intrinsics.f((Object)binding, "$binding");
		// Enable the positive button only when the input is not blank
		final View button = alertDialog.f.k;
		final Editable text = binding.editText.getText();
		CharSequence q;
		if (text != null) {
			// The text goes through p_2.Q before the blank check; a null editor text counts as
			// blank.
			q = kn.p_2.Q((CharSequence)text);
		}
		else {
			q = null;
		}
		// Enabled only when the processed text is present and not blank.
		button.setEnabled(!(q == null || kn.l_2.m(q)));
	}
}
