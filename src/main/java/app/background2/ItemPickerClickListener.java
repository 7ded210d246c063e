package app.background2;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

/**
 * which indexes straight into items, so the array order must match the order of options shown in
 * the dialog.
 */
public final class ItemPickerClickListener implements DialogInterface.OnClickListener {
    public final Pair[] $items;

    public ItemPickerClickListener(Pair[] dialogOptionArr) {
        this.$items = dialogOptionArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Pair[] items = this.$items;
        // Each option pairs a label with the action to run when it is picked
        ((Function0) items[which].getSecond()).invoke();
    }
}
