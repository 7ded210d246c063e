/*
 * Handles a click on the option at a fixed index: when that index differs from the adapter's f, it
 * passes entry e[index] to a static method of the adapter's enclosing object, and then it
 * dismisses that object's popup.
 */
package app.listeners;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final int index;
    public final androidx.media3.ui.c_2.d_2 owner;

    public TrackOptionClickListener(androidx.media3.ui.c_2.d_2 inputTrackSelectionAdapter, int inputIndex) {
        this.owner = inputTrackSelectionAdapter;
        this.index = inputIndex;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.d_2 adapter = this.owner;
        androidx.media3.ui.c_2 playerView = adapter.this$0;

        if (this.index != adapter.f) {
            androidx.media3.ui.c_2.b(playerView, adapter.e[this.index]);
        }
        // Dismissal runs on every click, so picking the option whose index equals f only closes
        // the popup.
        playerView.t.dismiss();
    }
}
