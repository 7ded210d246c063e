/*
 * Gives the main activity its Hilt injection: a lazily created component manager supplies the
 * component that injects the activity. Injection runs from the context-available callback, which
 * fires inside ComponentActivity.onCreate, so injected fields are ready once super.onCreate
 * returns. View models are made by Hilt's activity factory. A saved-state holder is set up in
 * onCreate and cleared in onDestroy.
 */
package mainscreen;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brilaro.student.screens.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for the main activity that wires dependency injection, as the fragment bases do: the
 * activity is injected once, as soon as it has a context, and its view models come from the
 * injected factories.
 */
public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set only when the application is a generated component manager, and null otherwise.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Keeps inject from running more than once per activity.
     */
    public boolean injected = false;

    public MainActivityBase() {
        // Registered in the constructor, so injection happens before any code in the subclass's
        // onCreate that runs after super.onCreate.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the default view-model creation extras; a valid
            // holder is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a generated component manager, so there
        // is nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once the manager exists; the second check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the call. The cast means only a MainActivity can be injected
            // here.
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models get their injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
