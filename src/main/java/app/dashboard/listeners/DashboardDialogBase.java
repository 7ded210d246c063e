/*
 * Base for a bottom-sheet dialog that takes part in Hilt injection. The first onAttach wraps the
 * host context, builds the fragment component through generatedComponent and calls onInjected on
 * it once. getContext and onGetLayoutInflater hand out context wrappers tied to this fragment so
 * that views and lookups can reach its component, and the view-model factory is routed through
 * Hilt's default factories. The component manager is created lazily under componentLock and reused
 * after that.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.students.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DashboardDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and kept for the fragment's life; onAttach compares its
     * activity against later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager built under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards injection, because both onAttach overloads can run for a single attach.
     */
    public boolean injected = false;
    public boolean hasBaseContext;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a second attach arrives with a different activity than
        // the one the existing wrapper holds.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before generatedComponent is used.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentReadyListener) generatedComponent()).onInjected();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentReadyListener) generatedComponent()).onInjected();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater inflates views with a context wrapper that carries this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the test inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public DashboardDialogBase() {
        super(R.layout.dashboard_menu_dialog);
        // The lock must be set here, before any call to generatedComponent.
        this.componentLock = new Object();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // hasBaseContext is true when the get-context fix flag is disabled. getContext then
            // keeps returning the wrapper even after the base context becomes null.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix flag enabled and no base context, null is returned, which matches a
        // detached fragment.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
