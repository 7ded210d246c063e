/*
 * Click listener that forwards an unmute tap to the floating window it was built with.
 */
package app.background;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * The floating window's unmute button (NavigationClickListener's case 0, which stays out of the
 * build): runs the window's onDismiss action, which asks for the class audio back.
 */
public final class UnmuteClickListener implements View.OnClickListener {

    /**
     * Must be a FloatingWindow, because the cast in onClick throws otherwise.
     */
    public final Object target;

    public UnmuteClickListener(final Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(final View p0) {
		final Object target = this.target;
				final FloatingWindow floatingWindow = (FloatingWindow)target;
				Intrinsics.checkNotNullParameter((Object)floatingWindow, "this$0");
				// getOnDismiss returns a function and invoke runs it; nothing else on the window
				// is changed here.
				floatingWindow.getOnDismiss().invoke();
				return;
	}
}
