/*
 * Builds activity components under one retained parent. activity ignores its argument, and each
 * build returns a new ActivityComponent. Every activity therefore gets its own dialog manager
 * provider while sharing the app component.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class SubcomponentBuilder implements ActivityComponentBuilder {

    public final AppComponent appComponent;

    public final ViewModelComponent parentComponent;

    public SubcomponentBuilder(AppComponent appComponent, ViewModelComponent parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }


    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponent(appComponent, parentComponent);
    }
}
