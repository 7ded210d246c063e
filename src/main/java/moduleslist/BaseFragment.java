/*
 * Gives ModulesListFragment its Hilt injection. The first attach creates a context wrapper tied to
 * this fragment and injects the fragment once, through a lazily created component manager.
 * getContext and the layout inflater hand out that wrapper instead of the host's context, and view
 * models come from Hilt's fragment factory.
 */
package moduleslist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.material.ModulesListFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of ModulesListFragment: injects it once on first attach and hands out a context wrapper tied to this
 * fragment.
 */
public abstract class BaseFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * When true, getContext still returns the kept wrapper after detach instead of null.
   */
  public boolean contextAllowed;

  /**
   * Built from the first context the fragment is attached to, and kept afterwards.
   */
  public ContextWrapper contextWrapper;

  public BaseFragment() {
    super();
  }

  /**
   * The layout id lets the default onCreateView inflate the content.
   */
  public BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity fails, because the wrapper already created belongs to
    // the first one.
    Preconditions.checkArgument(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    // The flag keeps the two onAttach overloads from injecting twice.
    if (!injected) {
      // The cast means only a ModulesListFragment can be injected here.
      injected = true;
      ((ModulesListFragmentInjector) generatedComponent()).injectModulesListFragment((ModulesListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This overload does the same setup and injection but skips the check against a different
    // activity.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ModulesListFragmentInjector) generatedComponent()).injectModulesListFragment((ModulesListFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created lazily and only once, guarded by componentLock and the volatile field.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default, so the fragment's view models get injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    // The wrapper and contextAllowed are set once, from the first context seen.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, from the first context seen, and never updated.
      contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Before attach, returns null unless the get-context fix is disabled.
  @Override
  public final Context getContext() {
    // After detach, when the fix is enabled, this gives null; when it is disabled, the old wrapper
    // is returned.
    if (super.getContext() == null && !contextAllowed) {
      return null;
    }
    ensureContextWrapper();
    // While attached, callers get the wrapper and not the host activity.
    return contextWrapper;
  }
}
