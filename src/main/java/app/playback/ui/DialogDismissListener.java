/*
 * Shows the system bars again when a dialog is dismissed, using the window of the activity the
 * held playback fragment is attached to.
 */
package app.playback.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import app.ui.util.ViewUtils;
import com.brilaro.student.screens.playback.PlaybackFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PlaybackFragment fragment;

    public DialogDismissListener(final PlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        PlaybackFragment this$0;
        this$0 = fragment;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getActivity is null once the fragment is detached; both the activity and its window are
        // checked, so a late dismissal does nothing instead of failing.
        Activity currentActivity = this$0.getActivity();
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            if (window != null) {
                ViewUtils.showSystemBarsForWindow(window);
            }
        }
    }
}
