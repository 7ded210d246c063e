package tables;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilaro.student.screens.tables.RoundedTableView;

/**
 * Subclasses must be RoundedTableView, because the constructor casts this and throws
 * ClassCastException for any other subclass.
 */
public abstract class InjectedFrameLayout extends FrameLayout implements zl.b_2 {
    public wl.i_2 componentManager;
    public boolean injected;

    public InjectedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.injected) {
            this.injected = true;
            ComponentInjector injector = (ComponentInjector) c();
            // The component only injects RoundedTableView instances.
            RoundedTableView view = (RoundedTableView) this;
            injector.inject();
        }
    }

    @Override // zl.b_2
    public final Object c() {
        // Creation is lazy and unsynchronized, unlike InjectedFragment, which locks.
        if (this.componentManager == null) {
            this.componentManager = new wl.i_2(this);
        }
        return this.componentManager.c();
    }
}
