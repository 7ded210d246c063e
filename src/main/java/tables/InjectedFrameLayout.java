/*
 * Makes a FrameLayout inject itself through Hilt while it is being constructed. The constructor
 * gets the component from generatedComponent, which builds a ViewComponentManager on first use,
 * and then calls inject. Concrete subclasses must be RoundedTableView, because of the cast. Unlike
 * InjectedFragment, the manager is created without a lock.
 */
package tables;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brilaro.student.screens.tables.RoundedTableView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedFrameLayout extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public InjectedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.injected) {
            this.injected = true;
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            // The component only injects RoundedTableView instances.
            RoundedTableView view = (RoundedTableView) this;
            injector.inject();
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The manager is created on the first call and reused for every later call.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
