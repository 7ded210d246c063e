package app.injection;

public final class SubcomponentBuilder {

    public final AppComponent appComponent;

    public final ViewModelComponent parentComponent;

    /**
     * Only carries both components on to whatever builds the activity scope.
     */
    public SubcomponentBuilder(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

}
