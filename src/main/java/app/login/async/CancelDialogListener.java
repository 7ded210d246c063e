/*
 * Dialog button handler that only dismisses the dialog, whichever button index was pressed.
 */
package app.login.async;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
