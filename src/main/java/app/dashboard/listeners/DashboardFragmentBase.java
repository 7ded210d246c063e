/*
 * Base for the dashboard fragment that connects it to Hilt. On the first attach it wraps the host
 * context, lazily builds the fragment component and asks that component to inject the fragment as
 * a DashboardFragment. The wrapped context is what getContext and the layout inflater expose
 * afterwards, and view models are created through Hilt's default fragment factory. Injection runs
 * only once per instance because of the injected flag.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.dashboard.DashboardFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DashboardFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Initialised at declaration so that it exists before any constructor body or lifecycle call
     * can reach generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean hasBaseContext;

    public DashboardFragmentBase() {}

    public DashboardFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    final public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // An activity that differs from the one held by an existing wrapper means the fragment was
        // retained across activities, and this check throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DashboardFragmentInjector) generatedComponent()).injectFragment((DashboardFragment) this);
        }
    }

    @Override
    final public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Some hosts deliver only this overload, so the wrapper and injection are also set up
        // here. The flag stops a second injection when both overloads run.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DashboardFragmentInjector) generatedComponent()).injectFragment((DashboardFragment) this);
        }
    }

    @NonNull
    @Override
    final public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment, not
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    final public Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock means that only one manager is created when
            // threads race.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    final public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // This value decides whether getContext may still return the wrapper once the base
            // context is gone.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is missing and the fix flag is enabled; in every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
