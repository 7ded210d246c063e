package app.injection;

import app.background.BackgroundServiceInjector;

import components.GeneratedComponent;

/**
 * A marker base that combines the service injector and component interfaces.
 */
public abstract class ServiceInjectorBase implements BackgroundServiceInjector, GeneratedComponent {
}
