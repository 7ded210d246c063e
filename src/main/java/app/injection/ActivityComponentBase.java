package app.injection;

import components.GeneratedComponent;

import mainscreen.MainActivityInjector;

import managers.FragmentComponents;
import managers.ViewComponents;

import viewmodels.ViewModelFactories;

/**
 * Combines the activity injection and builder entry points that ActivityComponent fulfils.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, ViewModelFactories.ActivityEntryPoint,
        FragmentComponents.BuilderEntryPoint, ViewComponents.BuilderEntryPoint, GeneratedComponent {

}
