/*
 * Shows the system bars again when the popup is dismissed, finding the window through the context
 * of the popup's content view.
 */
package app.playback.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.widget.PopupWindow;

import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener(final PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onDismiss() {
        PopupWindow popup = popupWindow;
        Intrinsics.checkNotNullParameter(popup, "$this_apply");
        Context context = popup.getContentView().getContext();
        // Only a context that is itself an Activity is used; any other context, such as a wrapper
        // around one, gives null and leaves the bars unchanged.
        Activity currentActivity = context instanceof Activity ? (Activity) context : null;
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            if (window != null) {
                ViewUtils.showSystemBarsForWindow(window);
            }
        }
    }
}
