package app.injection;

/**
 * Holds the three scopes so that fragment components can be built later.
 */
public final class FragmentComponentHolder {
    public final AppComponent appComponent;
    public final ViewModelComponent parentComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponentHolder(AppComponent appComponent, ViewModelComponent parentComponent,
                            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.activityComponent = activityComponent;
    }
}
