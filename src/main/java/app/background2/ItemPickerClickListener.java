package app.background2;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

/**
 * which indexes straight into items, so the array order must match the order of options shown in
 * the dialog.
 */
public final class ItemPickerClickListener implements DialogInterface.OnClickListener {
    public final pm.e_2[] $items;

    public ItemPickerClickListener(pm.e_2[] dialogOptionArr) {
        this.$items = dialogOptionArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        pm.e_2[] items = this.$items;
        // Each option pairs a label with the action to run when it is picked
        ((Function0) items[which].b).invoke();
    }
}
