package app.injection;

public final class ViewComponentBuilder {
    public final AppComponent appComponent;

    /**
     * Only the app component is kept. The other two arguments are ignored.
     */
    public ViewComponentBuilder(AppComponent appComponent, ViewModelComponent parentComponent,
                                ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }
}
