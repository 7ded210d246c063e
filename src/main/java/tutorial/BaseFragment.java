/*
 * Injection base for TutorialFragment: on attach it wraps the base context, lazily builds a
 * FragmentComponentManager, and once casts that manager's component to TutorialInjector to inject
 * this fragment. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all hand
 * out wrapped versions, so views and view models made through the fragment reach the same
 * component. Both onAttach overloads are final and share the injected flag, and a subclass must be
 * a TutorialFragment because injection casts this to it.
 */
package tutorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.tutorial.TutorialFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the tutorial screen that wires dependency injection: it wraps the context and inflater and
 * injects the concrete fragment once on first attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapper built by initializeComponentContext, returned by getContext and compared against
     * the activity on a repeat attach; it is null until the first wrap.
     */
    public ContextWrapper componentManager;
    /**
     * FragmentGetContextFix's answer for the base context, read once when the wrapper is built;
     * getContext uses it to choose between null and the kept wrapper when no base context is left.
     */
    public boolean contextChecked;
    /**
     * Read outside the lock in generatedComponent; volatile makes a non-null read also see the
     * manager fully constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set just before the inject call in whichever onAttach overload runs first, and not cleared
     * anywhere in this class.
     */
    public boolean injected = false;

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        // Hilt Fragments should never be attached with different Context instances.
        boolean attachCondition = true;
        // A first attach has no wrapper yet, so it always passes the check.
        if (componentManager != null) {
            // A second attach must use the same activity the first one wrapped; a retained
            // fragment moved to a new activity fails this check.
            final boolean condition = FragmentComponentManager.findActivity(componentManager) == activity;
            attachCondition = condition;
        }
        Preconditions.checkState(
                attachCondition,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The context must be wrapped before injection, because the injector is reached through
        // generatedComponent(), which builds on this fragment.
        initializeComponentContext();
        // Inject dependencies only once
        if (!injected) {
            // The flag is set before injecting, so a later onAttach overload call never injects
            // twice.
            injected = true;
            ((TutorialInjector) generatedComponent()).injectTutorialFragment((TutorialFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull final Context context) {
        // Same as the activity overload but without the same-context check; injection still
        // happens only once.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((TutorialInjector) generatedComponent()).injectTutorialFragment((TutorialFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the wrapped context rather than the plain activity.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation: the volatile field plus the lock mean only one manager is
        // ever built, even with concurrent callers.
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
        // The default factory is wrapped so injected view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, result);
    }

    /**
     * Runs only once; later calls keep the first wrapper and flag even if the base context
     * changes.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            // Built from super.getContext(), the plain base context, because this class's
            // getContext returns the wrapper and would call back into this method without end.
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
        // Reached with a base context but no wrapper yet, this builds the wrapper before returning
        // it.
        initializeComponentContext();
        return componentManager;
    }
}
