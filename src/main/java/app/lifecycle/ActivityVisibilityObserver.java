/*
 * Lifecycle observer that copies whether the observed owner is started into the isStarted flag of
 * the DatabaseProvider it was built with.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityVisibilityObserver implements LifecycleEventObserver {
    public final DatabaseProvider owner;

    public ActivityVisibilityObserver(DatabaseProvider databaseProvider) {
        this.owner = databaseProvider;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        DatabaseProvider databaseProvider = this.owner;
        Intrinsics.checkNotNullParameter(databaseProvider, "this$0");
        // Only ON_START and ON_STOP change the flag; any other event, such as ON_RESUME or
        // ON_DESTROY, leaves it at its last value, so after a stop it stays false until the next
        // start.
        if (event == Lifecycle.Event.ON_START) {
            databaseProvider.isStarted = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            databaseProvider.isStarted = false;
        }
    }
}
