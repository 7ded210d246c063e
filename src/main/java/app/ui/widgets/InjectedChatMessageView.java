/*
 * Base class for ChatMessageView that hooks it into a Hilt view component. On construction it
 * takes the component from a ViewComponentManager, casts it to OnActionCallback and calls perform
 * once. The manager is created on first use and shared by later generatedComponent calls.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.brilaro.student.views.ChatMessageView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedChatMessageView extends LinearLayoutCompat implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    /**
     * Guards the one-time setup in the constructor so it runs at most once per instance.
     */
    public boolean injected;

    public InjectedChatMessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (this.injected) {
            return;
        }
        // The flag is set before the callback runs, so re-entering this block is skipped.
        this.injected = true;
        // The generated component must implement OnActionCallback, otherwise construction fails
        // with ClassCastException.
        OnActionCallback onActionCallback = (OnActionCallback) generatedComponent();
        // Only a ChatMessageView instance passes this cast; any other subclass throws
        // ClassCastException here.
        ChatMessageView view = (ChatMessageView) this;
        onActionCallback.perform();
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The manager is created lazily and then reused for every later call to generatedComponent().
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
