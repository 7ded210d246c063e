package app.debugui;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import com.brilaro.student.databinding.ViewInputDialogBinding;

import dn.Intrinsics;

/**
 * Same rule as InputDialogOnShowListener: the positive button starts disabled when the text is
 * missing or blank.
 */
public final class InputDialogShowListener implements DialogInterface.OnShowListener {

	public final androidx.appcompat.app.b_2 dialog;

	public final ViewInputDialogBinding binding;

	public InputDialogShowListener(final androidx.appcompat.app.b_2 dialog, final ViewInputDialogBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
	}

	@Override
    public final void onShow(final DialogInterface dialogInterface) {
		final androidx.appcompat.app.b_2 dialog = this.dialog;
		Intrinsics.f((Object)dialog, "$dialog");
		final ViewInputDialogBinding binding = this.binding;
		Intrinsics.f((Object)binding, "$binding");
		// Enable the positive button only when the input is not blank
		final View button = dialog.f.k;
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
		button.setEnabled(!(q == null || kn.l_2.m(q)));
	}
}
