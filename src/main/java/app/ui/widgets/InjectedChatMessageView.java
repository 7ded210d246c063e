package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.brilaro.student.views.ChatMessageView;

/**
 * Obtains its component once during construction and runs its callback on this view.
 */
public abstract class InjectedChatMessageView extends LinearLayoutCompat implements zl.b_2 {

    public wl.i_2 componentManager;

    public boolean injected;

    public InjectedChatMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The injected flag is false for a fresh instance, so injection happens once per
        // construction.
        if (this.injected) {
            return;
        }
        this.injected = true;
        OnActionCallback onActionCallback = (OnActionCallback) c();
        ChatMessageView view = (ChatMessageView) this;
        onActionCallback.perform();
    }

    @Override // zl.b_2
    public final Object c() {
        // The manager is created lazily and then reused for every later call to c().
        if (this.componentManager == null) {
            this.componentManager = new wl.i_2(this);
        }
        return this.componentManager.c();
    }
}
