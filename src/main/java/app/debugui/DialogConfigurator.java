/*
 * Single-method hook that is handed a BackgroundCommandReceiver to configure.
 */
package app.debugui;

public interface DialogConfigurator {

    void configure(BackgroundCommandReceiver dialog);
}
