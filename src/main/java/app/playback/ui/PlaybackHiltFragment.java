/*
 * Base fragment that connects the playback fragment to Hilt injection. It lazily creates one
 * component manager under a lock and builds one context wrapper on first need. On the first attach
 * it casts the generated component to PlaybackFragmentInjector and injects this instance as a
 * PlaybackFragment. The inflater, getContext and the default view-model factory return Hilt-aware
 * wrappers, so the fragment's views and view models share its component.
 */
package app.playback.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.playback.PlaybackFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PlaybackHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean contextInjectable;
    public boolean injected = false;

    public PlaybackHiltFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the content view.
     */
    public PlaybackHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so only one manager is ever created and later
        // calls skip locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A held wrapper belonging to another activity means the fragment was kept across
        // activities, which fails the check below.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            // The flag is set before injecting, so a repeat attach through either overload does
            // not inject again; the cast requires this to be a PlaybackFragment.
            this.injected = true;
            ((PlaybackFragmentInjector) generatedComponent()).injectPlaybackFragment((PlaybackFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((PlaybackFragmentInjector) generatedComponent()).injectPlaybackFragment((PlaybackFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this cloned inflater see a Hilt context wrapper and can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Cached after the first call; the context-fix flag is taken from the same base
            // context at that moment.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the context fix is disabled; in that case the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.contextInjectable) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
