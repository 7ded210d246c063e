/*
 * Base dialog fragment that connects the playback info dialog to Hilt injection and inflates the
 * playback info layout. The component manager is created lazily under a lock, a context wrapper
 * over the fragment's context is built once, and the first attach asks the generated component to
 * inject. Layout inflation, getContext and the default view-model factory all go through Hilt
 * wrappers, so views and view models can reach the component.
 */
package app.playback.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.playback.PlaybackInfoDialog;
import com.brilaro.students.R;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PlaybackHiltDialog extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile because generatedComponent reads it without the lock on its fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean contextInjectable;
    /**
     * Set before injecting, so a later attach through either overload skips injection.
     */
    public boolean injected = false;

    public PlaybackHiltDialog() {
        super(R.layout.dialog_playback_info);
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so racing threads create only one manager and
        // later calls take no lock.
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
        // A wrapper that is still held but belongs to a different activity means the fragment
        // outlived its first activity, which fails the check below.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // The cast of this to PlaybackInfoDialog throws for any other subclass.
            PlaybackFragmentComponent component = (PlaybackFragmentComponent) generatedComponent();
            PlaybackInfoDialog dialog = (PlaybackInfoDialog) this;
            component.inject2();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            PlaybackFragmentComponent component = (PlaybackFragmentComponent) generatedComponent();
            PlaybackInfoDialog dialog = (PlaybackInfoDialog) this;
            component.inject2();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt context wrapper lets views inflated for this dialog
        // reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this dialog can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Runs once per instance because the wrapper is cached; the context-fix flag is read
            // from the same base context at that moment.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the context fix is disabled; in that case the
        // cached wrapper is still returned.
        if (super.getContext() == null && !this.contextInjectable) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
