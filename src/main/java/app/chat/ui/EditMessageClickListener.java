/*
 * Passes the chosen chat message to an edit action and then closes the popup window it was shown
 * in.
 */
package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.chat.ChatMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditMessageClickListener implements View.OnClickListener {
    /**
     * An EditMessageAction typed as Function1, whose single argument is the message to edit.
     */
    public final Function1 editCallback;
    public final ChatMessage message;
    public final PopupWindow window;

    public EditMessageClickListener(EditMessageAction editMessageAction, ChatMessage chatMessage, PopupWindow popupWindow) {
        this.editCallback = editMessageAction;
        this.message = chatMessage;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.editCallback;
        Intrinsics.checkNotNullParameter(function1, "$edit");
        ChatMessage chatMessage = this.message;
        Intrinsics.checkNotNullParameter(chatMessage, "$message");
        PopupWindow popupWindow = this.window;
        Intrinsics.checkNotNullParameter(popupWindow, "$window");
        // The edit runs first and the popup closes only after it returns; an exception from the
        // action leaves the popup showing.
        function1.invoke(chatMessage);
        popupWindow.dismiss();
    }
}
