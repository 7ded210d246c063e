/*
 * Collects what a view model component needs. savedStateHandle stores the handle, and build passes
 * it, with the app component and retained parent, into a new ViewModelFactories. Call
 * savedStateHandle before build, or the handle passed on is null. The lifecycle argument is
 * accepted and dropped.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelBuilder implements ViewModelComponentBuilder {

    public final AppComponent appComponent;

    public final ViewModelComponent parentComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelBuilder(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }




    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelFactories build() {
        return new ViewModelFactories(appComponent, parentComponent, savedStateHandle);
    }
}
