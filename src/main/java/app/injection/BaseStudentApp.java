/*
 * Application base that owns the app-wide component. The ApplicationComponentManager creates an
 * AppComponent from an application context module on first request and returns that one
 * afterwards. onCreate uses it to inject the app before the platform's onCreate runs.
 */
package app.injection;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.brilaro.student.StudentApp;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseStudentApp extends Application implements GeneratedComponentManager {
    public boolean isInjected = false;

    public final ApplicationComponentManager componentHolder =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public final AppComponent get() {
                    ApplicationContextModule contextModule = new ApplicationContextModule(BaseStudentApp.this);
                    return new AppComponent(contextModule);

                }

            });


    @Override
    public Object generatedComponent() {
        return componentHolder.generatedComponent();
    }
    @Override
    public void onCreate() {
        // The flag limits injection to once even if onCreate is reached again; the cast below
        // requires the running application to be a StudentApp.
        if (!isInjected) {
            isInjected = true;
            ((AppInjectorBase) componentHolder.generatedComponent())
                    .injectStudentApp(( StudentApp) this);

        }
        super.onCreate();
    }
}
