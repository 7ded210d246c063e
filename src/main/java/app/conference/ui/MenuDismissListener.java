/*
 * A dismiss listener that shows the system bars of the fragment's activity again whenever the
 * class menu dialog closes, however it was closed.
 */
package app.conference.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import androidx.fragment.app.Fragment;
import com.brilaro.student.screens.conference.ConferenceFragment;
import app.ui.util.ViewUtils;

/**
 * Shows the system bars again when the class menu closes (app.background2.FragmentDismissListener's
 * case 1; that dispatcher stays out of the build).
 */
public final class MenuDismissListener implements DialogInterface.OnDismissListener {
    public final ConferenceFragment target;

    public MenuDismissListener(ConferenceFragment target) {
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
                Fragment fragment = (ConferenceFragment) target;
                // A detached fragment, or an activity without a window, leaves the bars unchanged.
                // target is not checked for null, so a null target throws here.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.showSystemBarsForWindow(window);
                    }
                }
    }
}
