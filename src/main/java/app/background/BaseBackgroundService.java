package app.background;

import android.app.Service;

import com.brilaro.student.background.BackgroundService;

/**
 * Creates its dependency component lazily and injects the service once, before the platform's
 * onCreate runs.
 */
public abstract class BaseBackgroundService extends Service implements zl.b_2 {

    public volatile wl.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking; componentManager is volatile so a second thread never sees a
        // half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new wl.h_2(this);
                }
            }
        }

        return componentManager.c();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate on the same instance from injecting twice.
        if (!injected) {
            injected = true;
            BackgroundServiceInjector entryPoint = (BackgroundServiceInjector) c();
            entryPoint.injectService((BackgroundService) this);
        }

        super.onCreate();
    }
}
