/*
 * Android Service base that lazily builds one Hilt service component and uses it to inject the
 * concrete BackgroundService once, in onCreate, before the platform's own onCreate runs.
 */
package app.background;

import android.app.Service;

import com.brilaro.student.background.BackgroundService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseBackgroundService extends Service implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under componentLock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one call even if onCreate runs again; the cast assumes the
        // subclass is a BackgroundService.
        if (!injected) {
            injected = true;
            BackgroundServiceInjector entryPoint = (BackgroundServiceInjector) generatedComponent();
            entryPoint.injectService((BackgroundService) this);
        }

        super.onCreate();
    }
}
