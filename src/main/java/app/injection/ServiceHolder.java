package app.injection;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component (Hilt's ServiceComponentManager asks the app component for it):
 * a ServiceInjector on the app component.
 */
public final class ServiceHolder implements ServiceComponentBuilder {

    public final AppComponent appComponent;

    public ServiceHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceInjector(appComponent);
    }
}
