/*
 * Shows an activity window's system bars again when a dialog is dismissed. The variant decides how
 * the activity is found. With 0, target is cast to BackgroundSelectFragment and asked for its
 * activity. With any other value, target is cast to Context and used only if it is itself an
 * Activity.
 */
package app.background2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import androidx.fragment.app.Fragment;
import app.ui.util.ViewUtils;

public final class ContextDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Object target;

    public ContextDismissListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0: {
                Fragment fragment = (BackgroundSelectFragment) target;
                Activity activity = fragment.getActivity();
                // This is skipped when the fragment is detached or its window is null, so the
                // dismiss then changes nothing.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.showSystemBarsForWindow(window);
                    }
                }
                return;
            }
            default: {
                Context context = (Context) target;
                Activity activity;
                // A context that only wraps an activity, such as a plain ContextThemeWrapper,
                // fails this instanceof test, and the bars are then not restored.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewUtils.showSystemBarsForWindow(window);
                    }
                }
                return;
            }
        }
    }
}
