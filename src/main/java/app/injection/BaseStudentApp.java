package app.injection;

import android.app.Application;

import appcontext.ApplicationContextModule;

import com.brilaro.student.StudentApp;

import common.CommonModule;

import components.GeneratedComponentManager;

import coremodule.CoreModule;

import managers.ComponentHolder;
import managers.ComponentSupplier;

import scheduling.SchedulerModule;

import services.ServicesModule;

import storage.CacheModule;
import storage.StorageModule;

public abstract class BaseStudentApp extends Application implements GeneratedComponentManager {
    public boolean isInjected = false;

    public final ComponentHolder componentHolder =
            new ComponentHolder(new ComponentSupplier() {
                @Override
                public final AppComponent get() {
                    // The module wraps this application as its context. Injections that check the
                    // context depend on it.
                    ApplicationContextModule contextModule = new ApplicationContextModule(BaseStudentApp.this);
                    // The argument order must match the AppComponent constructor. Some module
                    // types appear twice.
                    return new AppComponent(new CoreModule(),
                            contextModule,
                            new StorageModule(),
                            new ServicesModule(),
                            new CommonModule(),
                            new com.google.gson.internal.c_2(),
                            new SchedulerModule(),
                            new CommonModule(),
                            new com.google.gson.internal.c_2(),
                            new CacheModule(),
                            new com.google.firebase.storage.q_2());

                }

            });


    @Override
    public Object generatedComponent() {
        return componentHolder.generatedComponent();
    }
    @Override
    public void onCreate() {
        // The flag makes injection run once even if onCreate is called again.
        if (!isInjected) {
            isInjected = true;
            ((AppInjectorBase) componentHolder.generatedComponent())
                    .injectStudentApp(( StudentApp) this);

        }
        super.onCreate();
    }
}
