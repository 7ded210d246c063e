package app.lobby;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import com.brilaro.students.R;

import contextfix.ContextWrapperChecker;

import fragments.BaseDialogFragment;

import generated.GeneratedComponentManager;

import managers.ComponentManager;
import managers.ContextWrappers.ComponentContextWrapper;

import viewmodels.ViewModelFactoryProvider;

/**
 * Base class that sets up the component context and performs one-time injection for the audio-mode
 * info dialog.
 */
public abstract class AudioModeInfoBaseFragment extends BaseDialogFragment implements GeneratedComponentManager {
    public ComponentContextWrapper componentContext;
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AudioModeInfoBaseFragment() {
        super(R.layout.audio_mode_info_fragment);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.M = true;
        ComponentContextWrapper contextWrapper = this.componentContext;
        // Fails if the fragment is reattached to a different activity than the one its wrapper
        // already holds.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The injected flag makes injection run once, even though either onAttach overload can be
        // called, or both.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((AudioModeInfoDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((AudioModeInfoDialogFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the component-aware wrapper instead of the plain context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override // generated.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together make sure only one
        // ComponentManager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created once. Later calls keep the first wrapper even if the base context changes.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextWrapperChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null, unless the checker turned contextReady on.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
