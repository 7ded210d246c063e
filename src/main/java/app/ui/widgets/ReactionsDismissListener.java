/*
 * Clears the reactions view's popupWindow reference whenever its popup closes, however that
 * happens.
 */
package app.ui.widgets;

import android.widget.PopupWindow;

import com.brilaro.student.views.ChatReactionsView;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionsDismissListener implements PopupWindow.OnDismissListener {

    public final ChatReactionsView reactionsView;

    public ReactionsDismissListener(ChatReactionsView reactionsView) {
        this.reactionsView = reactionsView;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ChatReactionsView this$0 = this.reactionsView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Afterwards the view no longer holds the dismissed window; a null here means no popup is
        // tracked.
        this$0.popupWindow = null;
    }
}
