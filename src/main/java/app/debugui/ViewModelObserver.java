package app.debugui;

import dn.Intrinsics;

/**
 * When a lifecycle owner arrives, registers cleanup on its lifecycle; a null owner, which arrives
 * when the view goes, is skipped.
 */
public final class ViewModelObserver implements androidx.lifecycle.k0_2 {
    public final FragmentViewBindingDelegate owner;

    public ViewModelObserver(final FragmentViewBindingDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final Object o) {
		final androidx.lifecycle.d0_2 lifecycleOwner = (androidx.lifecycle.d0_2)o;
		final FragmentViewBindingDelegate owner = this.owner;
		Intrinsics.f((Object)owner, "this$0");
		if (lifecycleOwner != null) {
			lifecycleOwner.x().a(new ViewBindingCleanupObserver(owner));
		}
	}
}
