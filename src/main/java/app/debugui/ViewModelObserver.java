package app.debugui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * When a lifecycle owner arrives, registers cleanup on its lifecycle; a null owner, which arrives
 * when the view goes, is skipped.
 */
public final class ViewModelObserver implements Observer {
    public final FragmentViewBindingDelegate owner;

    public ViewModelObserver(final FragmentViewBindingDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final Object o) {
		final LifecycleOwner lifecycleOwner = (LifecycleOwner)o;
		final FragmentViewBindingDelegate owner = this.owner;
		Intrinsics.checkNotNullParameter((Object)owner, "this$0");
		if (lifecycleOwner != null) {
			lifecycleOwner.x().a(new ViewBindingCleanupObserver(owner));
		}
	}
}
