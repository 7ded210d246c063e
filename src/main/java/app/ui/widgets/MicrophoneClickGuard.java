package app.ui.widgets;

import android.view.View;

import com.brilaro.student.views.CurrentUserControlsView;

import app.ui.controls.ControlActionClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The microphone's case of ConferenceClickHandler (which stays out of the build): passes clicks on
 * only while the controls view is not fully transparent.
 */
public final class MicrophoneClickGuard implements View.OnClickListener {

    public final CurrentUserControlsView target;

    public final ControlActionClickListener argument;

    public MicrophoneClickGuard(CurrentUserControlsView target, ControlActionClickListener argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                CurrentUserControlsView currentUserControlsView = (CurrentUserControlsView) target;
                ControlActionClickListener controlActionClickListener = (ControlActionClickListener) argument;
                int none = CurrentUserControlsView.NONE;
                Intrinsics.checkNotNullParameter(currentUserControlsView, "this$0");
                Intrinsics.checkNotNullParameter(controlActionClickListener, "$micListener");
                // A fully transparent controls view ignores clicks, so a hidden mic button cannot
                // be pressed.
                if (currentUserControlsView.getAlpha() != 0.0f) {
                    Intrinsics.checkNotNull(view);
                    controlActionClickListener.onClick(view);
                    return;
                }
                return;
    }
}
