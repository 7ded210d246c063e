/*
 * Builds view components that see only the app component: view returns this builder unchanged, and
 * each build returns a new ViewInjector.
 */
package app.injection;

import android.view.View;

public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final AppComponent appComponent;

    public ViewComponentBuilder(AppComponent appComponent, ViewModelComponent parentComponent,
                                ActivityComponent activityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        return this;
    }

    @Override
    public ViewInjector build() {
        return new ViewInjector(appComponent);
    }
}
