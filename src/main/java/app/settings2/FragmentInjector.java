/*
 * Single-method hook that a component implements to inject a fragment.
 */
package app.settings2;

public interface FragmentInjector {
    void inject();
}
