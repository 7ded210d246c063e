/*
 * Builds fragment components for one activity. fragment ignores its argument and returns this
 * builder. Each build call makes a new FragmentInjector sharing the same app component, retained
 * parent and activity component, so every fragment reaches that activity's dialog manager.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentHolder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent parentComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponentHolder(AppComponent appComponent, ViewModelComponent parentComponent,
                            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentInjector build() {
        return new FragmentInjector(appComponent, parentComponent, activityComponent);
    }
}
