/*
 * Lets the service's generated Hilt component inject a BackgroundService, as
 * BaseBackgroundService.onCreate does.
 */
package app.background;

import com.brilaro.student.background.BackgroundService;

public interface BackgroundServiceInjector {

    void injectService(final BackgroundService service);
}
