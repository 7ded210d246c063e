/*
 * Hilt plumbing for the background picker fragment. onAttach builds a component-aware context
 * wrapper and then injects the fragment once through generatedComponent, which creates the
 * FragmentComponentManager lazily on first use. getContext and onGetLayoutInflater both hand out
 * the wrapped context, so views and lookups resolve through the component. The default view-model
 * factory is wrapped so Hilt view models can be created for this fragment.
 */
package app.background2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.brilaro.students.R;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for BackgroundSelectFragment (the Hilt base the picker lacked, written as the lobby's): sets up the
 * component context and performs one-time injection, and gives the fragment Hilt's view-model factory.
 */
public abstract class BackgroundSelectBaseFragment extends fragments.BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first initContext call; after that, this class never replaces it.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is created. When it is true, getContext
     * keeps returning the wrapper even after the fragment's own context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BackgroundSelectBaseFragment() {
        // Passes the camera_background layout to the base fragment as this screen's view.
        super(R.layout.camera_background);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if the fragment is reattached to a different activity than the one its wrapper
        // already holds.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The injected flag makes injection run once, even though either onAttach overload can be
        // called, or both.
        if (!this.injected) {
            this.injected = true;
            ((BackgroundSelectFragmentInjector) generatedComponent()).injectBackgroundSelectFragment((BackgroundSelectFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((BackgroundSelectFragmentInjector) generatedComponent()).injectBackgroundSelectFragment((BackgroundSelectFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the component-aware wrapper instead of the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together make sure only one
        // FragmentComponentManager is ever created.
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
        // Hilt's factory creates the view models it knows about and falls back to the default
        // factory passed in for all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created once. Later calls keep the first wrapper even if the base context changes.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() to bypass this class's override, which calls initContext and
            // would otherwise recurse before the wrapper is set.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null, unless the checker turned contextReady on.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        // Creates the wrapper lazily if getContext runs before onAttach reaches initContext.
        initContext();
        return this.componentContext;
    }

    /**
     * Lets a subclass inflate a different layout instead of camera_background.
     */
    public BackgroundSelectBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
