/*
 * Closes the reactions popup on a tap of the overlay: it dismisses the controller's stored window
 * if one is open, then clears the popup field either way, as the reactions button's closing branch
 * does.
 */
package app.ui.controls;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on the overlay behind the reactions popup closes the popup (app.background.ClickHandler's
 * case 3; that dispatcher stays out of the build).
 */
public final class ReactionsOverlayClickListener implements View.OnClickListener {
    public final ReactionsController target;

    public ReactionsOverlayClickListener(ReactionsController target) {
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
				// The cast is to the field's own type and cannot fail; only null is checked next.
				final ReactionsController reactionsController = (ReactionsController)target;
				Intrinsics.checkNotNullParameter((Object)reactionsController, "this$0");
				final ReactionsPopupController popup = reactionsController.popup;
				if (popup != null) {
					popup.popup.dismiss();
				}
				// Cleared even when no popup was open, so a later click never dismisses a stale
				// popup.
				reactionsController.popup = null;
    }
}
