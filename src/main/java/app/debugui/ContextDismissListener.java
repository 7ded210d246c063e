/*
 * Dismiss callback that refreshes system bars on the stored context's window when that context is
 * an Activity; the two constructors take either a Hilt fragment context wrapper or any context.
 */
package app.debugui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import app.ui.util.SystemBarUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class ContextDismissListener implements DialogInterface.OnDismissListener {
    public final Context context;

    public ContextDismissListener(final ViewComponentManager.FragmentContextWrapper context) {
		this.context = context;
	}

    /** For dialogs shown on any context; kind is the caller's variant number (all behave alike). */
    public ContextDismissListener(final Context context, final int kind) {
        this.context = context;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
		final Context context = this.context;
		// Any non-Activity context, or a null one, makes the callback return without effect.
		final Activity activity = (Activity)((context instanceof Activity) ? context : null);
		if (activity != null) {
			final Window window = activity.getWindow();
			if (window != null) {
				SystemBarUtils.updateSystemBars(window);
			}
		}
	}
}
