/*
 * Handles the class info entry of the class menu. The menu dialog and the conference fragment are
 * captured at construction. Each click dismisses that dialog, hides the activity's system bars and
 * shows a new ClassInfoDialog through the activity's fragment manager under the tag class-info.
 */
package app.conference.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.brilaro.student.screens.conference.ConferenceFragment;
import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class menu's "class info" entry (app.chat.ui.PopupActionClickListener's case 1; that
 * dispatcher stays out of the build): closes the menu and opens the class info dialog.
 */
public final class ClassInfoMenuClickListener implements View.OnClickListener {
    public final AlertDialog window;
    public final ConferenceFragment action;

    public ClassInfoMenuClickListener(AlertDialog window, ConferenceFragment action) {
        this.window = window;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                AlertDialog alertDialog = (AlertDialog) this.window;
                Fragment fragment = (ConferenceFragment) this.action;
                // A null dialog or fragment fails here, before the menu is touched.
                Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog closes and the bars are hidden before the info dialog opens.
                alertDialog.dismiss();
                // The bars are hidden only when both an activity and its window exist. Each click
                // creates a new ClassInfoDialog instance; none is reused.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Window activityWindow = activity.getWindow();
                    if (activityWindow != null) {
                        ViewUtils.hideSystemBars(activityWindow);
                    }
                }
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // the getActivity check above.
                new ClassInfoDialog().show(fragment.requireActivity().getSupportFragmentManager(), "class-info");
    }
}
