/*
 * Runs when a volume popup closes. It drops the view holder's volume binding and refreshes the
 * hosting activity's window.
 */
package app.conference.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.widget.PopupWindow;

import app.ui.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final VideoClipViewHolder host;

    public PopupDismissListener(VideoClipViewHolder videoClipViewHolder) {
        this.host = videoClipViewHolder;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        Window window;
        VideoClipViewHolder videoClipViewHolder = this.host;
        Intrinsics.checkNotNullParameter(videoClipViewHolder, "this$0");
        Activity activity = null;
        // Clearing the binding lets the next popup start with a new one, and keeps the closed
        // popup's views from being held.
        videoClipViewHolder.volumeBinding = null;
        Context context = videoClipViewHolder.volumeButton.getContext();
        // The button's context may be a wrapper rather than an Activity. In that case activity
        // stays null and no refresh happens.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null && (window = activity.getWindow()) != null) {
            ViewUtils.refreshWindow(window);
        }
    }
}
