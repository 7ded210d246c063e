/*
 * Base class for TipView that, when built, gets its Hilt view component and asks it, as a
 * TipBinder, to bind this view. The injected flag limits this to once per instance. The component
 * manager is created on first use and reused.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilaro.student.views.TipView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedTipView extends FrameLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public boolean injected;

    public InjectedTipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (this.injected) {
            return;
        }
        // Set before binding, so the setup block is not entered a second time. The component must
        // implement TipBinder and this must be a TipView, or the casts below throw.
        this.injected = true;
        ((TipBinder) generatedComponent()).bindTipView((TipView) this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Lazy creation: the first call builds the manager, and every later call reuses it.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
