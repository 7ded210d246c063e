package app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilaro.student.views.TipView;

/**
 * Binds this view through TipBinder exactly once, during construction.
 */
public abstract class InjectedTipView extends FrameLayout implements zl.b_2 {

    public wl.i_2 componentManager;

    public boolean injected;

    public InjectedTipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TipBinder) c()).bindTipView((TipView) this);
    }

    @Override // zl.b_2
    public final Object c() {
        if (this.componentManager == null) {
            this.componentManager = new wl.i_2(this);
        }
        return this.componentManager.c();
    }
}
