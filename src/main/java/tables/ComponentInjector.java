/*
 * Injection callback that InjectedFrameLayout gets from its component and calls once.
 */
package tables;

public interface ComponentInjector {
    void inject();
}
