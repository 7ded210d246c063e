/*
 * Combines the background service injector with Hilt's generated service component types.
 */
package app.injection;

import app.background.BackgroundServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceInjectorBase implements BackgroundServiceInjector, GeneratedComponent,
        dagger.hilt.android.components.ServiceComponent {
}
