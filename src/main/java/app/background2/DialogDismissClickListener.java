/*
 * Handles a button on a background-screen dialog: it shows the activity window's system bars again
 * and then dismisses the dialog.
 */
package app.background2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import androidx.fragment.app.Fragment;
import app.ui.util.ViewUtils;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final BackgroundSelectFragment fragment;

    public DialogDismissClickListener(BackgroundSelectFragment backgroundSelectFragment) {
        this.fragment = backgroundSelectFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewUtils.showSystemBarsForWindow(window);
            }
        }
        // The dismiss runs after the bar step and whether or not an activity or window was found,
        // so the dialog still closes when the fragment is detached.
        dialogInterface.dismiss();
    }
}
