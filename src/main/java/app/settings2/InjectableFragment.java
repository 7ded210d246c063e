/*
 * Base fragment that wires in Hilt dependency injection. On attach it wraps the host context, then
 * injects once through the component that generatedComponent builds lazily. getContext returns the
 * wrapped context, and the layout inflater is cloned into it, so views see the injection-aware
 * context. The default ViewModel factory is also routed through Hilt. The injected flag and
 * contextWrapper are set once and never reset, so a later attach neither injects again nor rewraps
 * the context.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.settings.SettingsFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    /**
     * True when Hilt's get-context fix is disabled; getContext then keeps returning the wrapper
     * after the fragment detaches.
     */
    public boolean contextRetained;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Fails if the fragment is reattached to a different activity, because the wrapper built
        // on the first attach still points at the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before injecting, so every later attach skips injection.
            this.injected = true;
            ((FragmentInjector) ((SettingsFragment) this).generatedComponent()).inject();
        }
    }

    /**
     * The Context overload runs the same steps but does not check that the activity matches.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) ((SettingsFragment) this).generatedComponent()).inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the Hilt context wrapper, so views inflated for this fragment can
        // resolve injected dependencies.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so at most one FragmentComponentManager is built
        // and published to all threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the first attached context, and fixed for the rest of the fragment's
            // life.
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach, super.getContext() is null, so this returns null unless contextRetained is
        // set; in that case it returns the old wrapper.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
