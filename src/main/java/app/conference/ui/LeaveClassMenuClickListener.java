/*
 * Handles the leave class entry of the class menu. With the menu dialog and fragment captured at
 * construction, a click dismisses the menu, shows the activity's system bars and then asks the
 * fragment to show its leave dialog. The class info and settings entries hide the bars; this one
 * shows them.
 */
package app.conference.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AlertDialog;
import com.brilaro.student.screens.conference.ConferenceFragment;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class menu's "leave class" entry (ConferenceClickHandler's case 0; that dispatcher stays out
 * of the build): closes the menu, then asks through the screen's leave dialog.
 */
public final class LeaveClassMenuClickListener implements View.OnClickListener {
    /**
     * The menu dialog this entry dismisses, the same instance the menu was shown as.
     */
    public final AlertDialog target;
    public final ConferenceFragment argument;

    public LeaveClassMenuClickListener(AlertDialog target, ConferenceFragment argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                AlertDialog dialog = (AlertDialog) target;
                ConferenceFragment conferenceFragment = (ConferenceFragment) argument;
                // A null dialog or fragment fails here, before the menu is dismissed.
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // The menu dialog is dismissed before the leave dialog opens, so the two are never
                // shown together.
                dialog.dismiss();
                Activity activity = conferenceFragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // System bars are shown again before the leave dialog appears; if the
                        // fragment is detached (no activity) or has no window, this step is
                        // skipped.
                        ViewUtils.showSystemBarsForWindow(window);
                    }
                }
                // This call runs even when the bar step was skipped, so a detached fragment still
                // gets it.
                conferenceFragment.showLeaveClassDialog();
    }
}
