/*
 * Runs a stored delete action and then closes the popup window that offered it.
 */
package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    /**
     * Holds a DeleteMessageAction, used here only through its Function0 interface.
     */
    public final Function0 deleteCallback;
    public final PopupWindow window;

    public DeleteClickListener(DeleteMessageAction deleteMessageAction, PopupWindow popupWindow) {
        this.deleteCallback = deleteMessageAction;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.deleteCallback;
        Intrinsics.checkNotNullParameter(function0, "$delete");
        PopupWindow popupWindow = this.window;
        Intrinsics.checkNotNullParameter(popupWindow, "$window");
        // The action runs before the popup is dismissed; if it throws, dismiss is never reached
        // and the popup stays open.
        function0.invoke();
        popupWindow.dismiss();
    }
}
