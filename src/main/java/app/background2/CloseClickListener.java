/*
 * Click listener that takes the background picker fragment off screen through
 * removeBackgroundFragment.
 */
package app.background2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the background picker: its close button and its backdrop (the backdrop's click is branch
 * 1 of app.background.ClickHandler, whose other branches belong to other screens).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BackgroundSelectFragment target;
    public final int variant;

    public CloseClickListener(BackgroundSelectFragment target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p0) {
				final BackgroundSelectFragment backgroundSelectFragment = this.target;
				// Throws NullPointerException if the fragment was null at construction, before any
				// removal is attempted.
				Intrinsics.checkNotNullParameter((Object)backgroundSelectFragment, "this$0");
				backgroundSelectFragment.removeBackgroundFragment();
    }
}
