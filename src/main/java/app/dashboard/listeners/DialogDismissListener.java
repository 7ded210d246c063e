/*
 * When the menu dialog is dismissed, dismisses the fragment and hides the activity's system bars
 * again.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import app.ui.util.ViewUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DashboardMenuDialog dialog;

    public DialogDismissListener(DashboardMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DashboardMenuDialog dialog = this.dialog;
        // Dismisses the fragment as well, so that it does not outlive the dialog.
        dialog.dismiss();
        Activity activity = dialog.getActivity();
        // The activity, or its window, can be null once the fragment has detached; the bars are
        // then left as they are.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewUtils.hideSystemBars(window);
            }
        }
    }
}
