/*
 * Hides the chat screen's reactions overlay when a popup window closes, but only while the
 * fragment is at least resumed.
 */
package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.brilaro.student.screens.chat.ChatFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import kotlin.reflect.KProperty;

public final class ReactionsOverlayDismissListener implements PopupWindow.OnDismissListener {
    public final ChatFragment chatFragment;

    public ReactionsOverlayDismissListener(ChatFragment chatFragment2) {
        this.chatFragment = chatFragment2;
    }

    @Override
    public final void onDismiss() {
        ChatFragment chatFragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // Below RESUMED the dismissal changes nothing, and the overlay keeps its current
        // visibility.
        if (chatFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            KProperty<Object>[] holderArr = ChatFragment.propertyDelegates;
            View overlay = chatFragment.getBinding().reactionsOverlay;
            Intrinsics.checkNotNullExpressionValue(overlay, "reactionsOverlay");
            // GONE rather than INVISIBLE, so the overlay also stops taking layout space.
            overlay.setVisibility(View.GONE);
        }
    }
}
