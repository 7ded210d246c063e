/*
 * Wraps a camera click listener so that a click is passed on only while the controls view is not
 * fully transparent. While the view is faded out, the click is dropped.
 */
package app.ui.widgets;

import android.view.View;

import com.brilaro.student.views.CurrentUserControlsView;

import app.ui.controls.ControlToggleClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CameraClickGuard implements View.OnClickListener {

    public final CurrentUserControlsView controlsView;

    public final ControlToggleClickListener cameraListener;

    public CameraClickGuard(CurrentUserControlsView controlsView, ControlToggleClickListener cameraListener) {
        this.controlsView = controlsView;
        this.cameraListener = cameraListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int none = CurrentUserControlsView.NONE;
        View this$0 = this.controlsView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ControlToggleClickListener cameraClickListener = this.cameraListener;
        Intrinsics.checkNotNullParameter(cameraClickListener, "$cameraClickListener");
        // Only an alpha of exactly 0.0 blocks the click. A partial alpha, such as 0.5 in the
        // middle of a fade, still forwards it.
        if (this$0.getAlpha() != 0.0f) {
            // Throws if the framework passes a null view, before the wrapped listener ever sees
            // it.
            Intrinsics.checkNotNull(view);
            cameraClickListener.onClick(view);
        }
    }
}
