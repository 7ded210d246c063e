package app.debugui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Maps a list click index to a debug menu entry and runs its action.
 */
public final class DebugMenuClickListener implements DialogInterface.OnClickListener {

	public final List debugMenu;

	public DebugMenuClickListener(final List debugMenu) {
		this.debugMenu = debugMenu;
	}

	@Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
		final List debugMenu = this.debugMenu;
		Intrinsics.checkNotNullParameter((Object)debugMenu, "$debugMenu");
		// getOrNull looks up the item at index n; a missing item or an item without an action makes the
		// click do nothing.
		final DebugMenuItem item = (DebugMenuItem)CollectionsKt.getOrNull(debugMenu, n);
		if (item != null) {
			final Function0<Unit> action = item.action;
			if (action != null) {
				action.invoke();
			}
		}
	}
}
