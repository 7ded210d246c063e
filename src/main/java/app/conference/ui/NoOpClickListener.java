/*
 * A click listener whose onClick does nothing when the view is tapped.
 */
package app.conference.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
