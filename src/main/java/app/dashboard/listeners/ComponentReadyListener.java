/*
 * Callback the generated component must implement so that attaching the dialog can notify it.
 */
package app.dashboard.listeners;

public interface ComponentReadyListener {
    void onInjected();
}
