/*
 * Gathers the interfaces the activity component must implement: the MainActivity injector, Hilt's
 * activity entry point for view model factories, the fragment and view component builder entry
 * points, and Hilt's activity component type.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;

import mainscreen.MainActivityInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActivityComponentBase implements MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {

}
