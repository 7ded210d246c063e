/*
 * Task cancellation listener that does nothing, so a cancelled task causes no visible reaction.
 */
package app.login.async;

import com.google.android.gms.tasks.OnCanceledListener;

public final class CancelListener implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        // Cancellation is ignored
    }
}
