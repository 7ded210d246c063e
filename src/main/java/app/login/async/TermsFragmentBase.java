/*
 * Hilt base for the terms fragment, built the same way as the setup base. It wraps the fragment
 * context, lazily creates a single FragmentComponentManager and calls the injector once on attach.
 * It also hands out a Hilt-aware inflater, view model factory and context. Both onAttach overloads
 * wrap the context before asking for the component. The wrapper and the fix flag are written
 * together, only while the wrapper is still null.
 */
package app.login.async;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.login.TermsFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class TermsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapper returned by getContext. It is null until the first attach, or until getContext
     * runs while a host context exists.
     */
    public ContextWrapper componentManager;
    /**
     * Result of Hilt's getContext-fix flag check. When true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean contextChecked;
    /**
     * Volatile, so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated onAttach, through either overload, skips the injector.
     */
    public boolean injected = false;

    public TermsFragmentBase() {
    }

    public TermsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        // Hilt Fragments should never be attached with different Context instances.
        boolean attachCondition = true;
        // The check only bites on re-attach: on the first attach no wrapper exists and the state
        // check passes.
        if (componentManager != null) {
            final boolean condition = FragmentComponentManager.findActivity(componentManager) == activity;
            attachCondition = condition;
        }
        Preconditions.checkState(
                attachCondition,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Wrap the context first so generatedComponent() can resolve the injector.
        initializeComponentContext();
        // Inject dependencies only once
        if (!injected) {
            injected = true;
            TermsFragmentInjector injector = (TermsFragmentInjector) generatedComponent();
            TermsFragment fragment = (TermsFragment) this;
            injector.injectTermsFragment();
        }
    }

    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TermsFragmentInjector injector = (TermsFragmentInjector) generatedComponent();
            TermsFragment fragment = (TermsFragment) this;
            injector.injectTermsFragment();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper so views inflated here get a context
        // tied to this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // First check without the lock keeps later calls cheap; the second check inside the lock
        // stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory result = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models for this fragment are created through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, result);
    }

    public final void initializeComponentContext() {
        // Wrapping happens only once; later calls keep the first wrapper and flag even if the host
        // context changes.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, return null unless the wrapped context was flagged on attach
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        // Reached only when a host context exists or the fix flag is set; the wrapper is created
        // here if attach has not done so yet.
        initializeComponentContext();
        return componentManager;
    }
}
