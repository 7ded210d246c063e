package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Only holds the app component.
 */
public final class ServiceConfigurator implements ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public ServiceConfigurator(AppComponent appComponent) {
        this.appComponent = appComponent;
    }



    /** The retained scope keeps no saved state of its own: the view model scope gets its handle. */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ViewModelComponent(appComponent);
    }
}
