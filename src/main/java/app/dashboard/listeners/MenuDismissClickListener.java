/*
 * Holds the dialog to close; each click null-checks it and calls dismiss, whichever view was
 * tapped.
 */
package app.dashboard.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap outside the dashboard menu's items closes the menu. (Kind 3 of
 * app.background.NavigationClickListener, which hands the click on to this class.)
 */
public final class MenuDismissClickListener implements View.OnClickListener {
    public final DashboardMenuDialog dashboardMenuDialog;

    public MenuDismissClickListener(DashboardMenuDialog dashboardMenuDialog) {
        this.dashboardMenuDialog = dashboardMenuDialog;
    }

    @Override
    public final void onClick(final View p0) {
		final DashboardMenuDialog dashboardMenuDialog = this.dashboardMenuDialog;
				// A null dialog makes checkNotNullParameter throw NullPointerException before
				// dismiss.
				Intrinsics.checkNotNullParameter((Object)dashboardMenuDialog, "this$0");
				dashboardMenuDialog.dismiss();
    }
}
