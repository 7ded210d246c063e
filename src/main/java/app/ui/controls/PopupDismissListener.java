/*
 * Resets the reactions controller when its popup window closes. It clears the reaction button's
 * tint and selected state, hides the controller's view and drops its popup reference.
 */
package app.ui.controls;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ReactionsController owner;

    public PopupDismissListener(ReactionsController reactionsController) {
        this.owner = reactionsController;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ReactionsController reactionsController = this.owner;
        Intrinsics.checkNotNullParameter(reactionsController, "this$0");
        AppCompatImageView appCompatImageView = reactionsController.reactionButton;
        // A null tint restores the default look, and clearing popup drops the reference to the
        // closed window.
        appCompatImageView.setImageTintList(null);
        appCompatImageView.setSelected(false);
        // GONE takes the view out of layout, not just out of sight.
        reactionsController.view.setVisibility(View.GONE);
        reactionsController.popup = null;
    }
}
