/*
 * Dismiss listener that restores the system bars on the picker fragment's activity window whenever
 * one of the fragment's dialogs closes, whatever the reason it closes.
 */
package app.background2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.ui.util.ViewUtils;

/**
 * The picker's dialogs (item menus, colour picker) closing, however they close: the system bars
 * come back (branch 0 of FragmentDismissListener, whose other branches cast to other screens).
 */
public final class BackgroundMenuDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final BackgroundSelectFragment target;

    public BackgroundMenuDismissListener(BackgroundSelectFragment target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * The one-argument form uses variant 0.
     */
    public BackgroundMenuDismissListener(BackgroundSelectFragment target) {
        this(target, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
                Fragment fragment = this.target;
                // getActivity is null once the fragment is detached, for example when a dialog is
                // dismissed after the screen has gone. In that case nothing is done.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    // A window can also be missing, so the bars are only shown when one exists.
                    if (window != null) {
                        ViewUtils.showSystemBarsForWindow(window);
                    }
                }
    }
}
