package app.chat.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.brilaro.student.screens.chat.ChatFragment;

/**
 * Hides the reactions overlay when the popup closes, but only while the fragment is at least
 * RESUMED, so a dismissal during teardown leaves the view untouched.
 */
public final class ReactionsOverlayDismissListener implements PopupWindow.OnDismissListener {
    public final ChatFragment chatFragment;

    public ReactionsOverlayDismissListener(ChatFragment chatFragment2) {
        this.chatFragment = chatFragment2;
    }

    @Override
    public final void onDismiss() {
        ChatFragment chatFragment = this.chatFragment;
        dn.m_2.f(chatFragment, "this$0");
        if (chatFragment.X.d.b(androidx.lifecycle.s_2.b_2.RESUMED)) {
            in.g_2<Object>[] holderArr = ChatFragment.propertyDelegates;
            View overlay = chatFragment.getBinding().reactionsOverlay;
            dn.m_2.e(overlay, "reactionsOverlay");
            overlay.setVisibility(8);
        }
    }
}
