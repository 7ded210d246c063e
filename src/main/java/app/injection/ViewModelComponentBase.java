package app.injection;

import components.GeneratedComponent;

import managers.ActivityComponents;
import managers.RetainedComponents;

import retained.RetainedComponent;

/**
 * ViewModelComponent must provide the retained lifecycle and the activity builder.
 */
public abstract class ViewModelComponentBase implements RetainedComponent, ActivityComponents.BuilderEntryPoint,
        RetainedComponents.LifecycleEntryPoint,
        GeneratedComponent {
}
