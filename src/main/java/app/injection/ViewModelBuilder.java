package app.injection;

import builders.ViewModelComponentBuilder;

public final class ViewModelBuilder implements ViewModelComponentBuilder {

    public final AppComponent appComponent;

    public final ViewModelComponent parentComponent;

    /**
     * Keeps both components for building view model scopes.
     */
    public ViewModelBuilder(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }



}
