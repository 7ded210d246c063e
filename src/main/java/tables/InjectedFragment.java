/*
 * Connects Hilt dependency injection to a fragment's attach lifecycle and wraps the fragment's
 * context. On attach, injectIfNeeded wraps the host context through FragmentComponentManager.
 * generatedComponent then creates the component lazily, and its inject runs once, guarded by the
 * injected flag. getContext and onGetLayoutInflater hand out the wrapped context, so views the
 * fragment inflates can reach the component. Subclasses must be TablesFragment, because onAttach
 * casts this.
 */
package tables;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.tables.TablesFragment;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
     * even after the base context becomes null.
     */
    public boolean contextInjected;
    public ContextWrapper contextWrapper;
    /**
     * Created lazily with double-checked locking on componentLock; volatile so other threads see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so the two onAttach overloads together inject at most once per
     * instance.
     */
    public boolean injected = false;

    public InjectedFragment(int i) {
        super(i);
    }

    public InjectedFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Rejects a reattach to a different activity; the first attach, with no wrapper yet,
        // always passes.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            TablesFragmentInjector injector = (TablesFragmentInjector) generatedComponent();
            // The component only injects TablesFragment instances.
            TablesFragment fragment = (TablesFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so injected view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            TablesFragmentInjector injector = (TablesFragmentInjector) generatedComponent();
            TablesFragment fragment = (TablesFragment) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters given to the fragment carry the component context wrapper, so views inflated
        // through them can find the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Built once, on the first attach; later calls keep the same wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach or after detach the base context is null, and null is returned unless
        // contextInjected is set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
