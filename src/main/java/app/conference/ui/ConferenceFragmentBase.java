/*
 * Base for the Hilt-injected conference fragment. It lazily creates one Hilt component per
 * fragment and wraps the context and layout inflater so that views and view models resolve through
 * it. It injects the ConferenceFragment subclass once, on first attach. The context wrapper is
 * created before injection, so getContext returns it from then on.
 */
package app.conference.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brilaro.student.screens.conference.ConferenceFragment;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ConferenceFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * The field is volatile so that other threads see a fully built manager after the
     * double-checked creation below.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock guards the second null check, so two threads arriving at once still create
            // only one manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ConferenceFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public ConferenceFragmentBase(int i) {
        // Passes the layout resource id to Fragment, which inflates that layout as the fragment's
        // view.
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists yet. It throws if the fragment returns
        // attached to a different activity than its stored wrapper belongs to.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag is checked by both attach overloads, so injection happens only once
        // whichever runs first.
        if (!this.injected) {
            this.injected = true;
            ((ConferenceFragmentInjector) generatedComponent()).injectConferenceFragment((ConferenceFragment) this);
        }
    }

    /**
     * super.G runs first so super.getContext() is available before it is wrapped.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ConferenceFragmentInjector) generatedComponent()).injectConferenceFragment((ConferenceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so inflated views resolve dependencies
        // through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this fragment are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Runs only while no wrapper exists, so the first context seen is the one wrapped.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the getContext fix is enabled and the fragment is detached, this returns null. When
        // the fix is disabled, the old wrapper is returned instead.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
