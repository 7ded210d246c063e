package app.injection;

/**
 * Only holds the app component.
 */
public final class ServiceConfigurator  {

    public final AppComponent appComponent;

    public ServiceConfigurator(AppComponent appComponent) {
        this.appComponent = appComponent;
    }


}
