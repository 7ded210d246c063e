/*
 * Cancel callback for dialogs built on a Hilt fragment context wrapper: it updates system bars
 * only when the stored context is an Activity with a window.
 */
package app.debugui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import app.ui.util.SystemBarUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class ContextCancelListener implements DialogInterface.OnCancelListener {
	public final Context context;

	public ContextCancelListener(final ViewComponentManager.FragmentContextWrapper context) {
		this.context = context;
	}

	@Override
    public final void onCancel(final DialogInterface dialogInterface) {
		final Context context = this.context;
		// The cast goes through instanceof, so a non-Activity context yields null instead of a
		// ClassCastException.
		final Activity activity = (Activity)((context instanceof Activity) ? context : null);
		if (activity != null) {
			final Window window = activity.getWindow();
			if (window != null) {
				SystemBarUtils.updateSystemBars(window);
			}
		}
	}
}
