/*
 * Handles a tap on the overlay behind the message menu by closing the fragment's reactions popup.
 * The popup is read from the ChatFragment when the tap comes, so the click acts on whichever popup
 * is current then.
 */
package chatui;

import android.view.View;
import android.widget.PopupWindow;
import com.brilaro.student.screens.chat.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The overlay behind the message menu: a tap on it closes the menu. (Kind 0 of
 * app.chat.ui.FragmentActionClickListener, which hands the click on to this class.)
 */
public final class ReactionsOverlayClick implements View.OnClickListener {
    public final ChatFragment target;
    public final int kind;

    public ReactionsOverlayClick(ChatFragment chatFragment, int kind) {
        this.target = chatFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
                ChatFragment chatFragment = (ChatFragment) obj;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                PopupWindow reactionsPopup = chatFragment.getReactionsPopup();
                // reactionsPopup is null when no reactions popup exists, and the click then does
                // nothing.
                if (reactionsPopup != null) {
                    // dismiss closes the window and also runs any dismiss listener set on it.
                    reactionsPopup.dismiss();
                }
    }
}
