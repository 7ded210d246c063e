/*
 * Handles the settings entry of the class menu. The menu dialog and fragment are captured at
 * construction, and a click dismisses the menu, hides the activity's system bars and then runs
 * GoToSettingsAction.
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
 * The class menu's "settings" entry (app.chat.ui.ConferenceClickListener's default case; that
 * dispatcher stays out of the build): closes the menu and opens the settings.
 */
public final class SettingsMenuClickListener implements View.OnClickListener {
    /**
     * The class menu dialog; this field named window holds an AlertDialog, not a Window.
     */
    public final AlertDialog window;
    public final ConferenceFragment target;

    public SettingsMenuClickListener(AlertDialog window, ConferenceFragment target) {
        this.window = window;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                AlertDialog alertDialog = (AlertDialog) this.window;
                ConferenceFragment conferenceFragment = (ConferenceFragment) this.target;
                // A null dialog or fragment fails here, before the menu is dismissed.
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
                // The dialog is dismissed first, then the activity's system bars are hidden. If
                // the fragment is detached, getActivity is null and the bars are left alone.
                alertDialog.dismiss();
                Activity activity = conferenceFragment.getActivity();
                if (activity != null) {
                    Window activityWindow = activity.getWindow();
                    if (activityWindow != null) {
                        ViewUtils.hideSystemBars(activityWindow);
                    }
                }
                // A new action is built and invoked directly on each click. It runs even when the
                // bar step was skipped for a detached fragment.
                new GoToSettingsAction(conferenceFragment).invoke();
    }
}
