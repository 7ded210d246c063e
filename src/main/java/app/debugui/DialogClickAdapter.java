/*
 * Adapts a DialogAction to a dialog button listener: a click on any button runs the action's
 * perform with the dialog.
 */
package app.debugui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final DialogAction owner;

    public DialogClickAdapter(final DialogAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final DialogAction owner = this.owner;
        Intrinsics.checkNotNullParameter((Object)owner, "$this_toClickListener");
        // perform receives the dialog, so it must be non-null here; the button index n plays no
        // part.
        Intrinsics.checkNotNull((Object)dialogInterface);
        owner.perform(dialogInterface);
    }
}
