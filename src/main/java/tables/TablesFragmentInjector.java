/*
 * Injection callback that InjectedFragment gets from its component and calls on first attach.
 */
package tables;

public interface TablesFragmentInjector {
    void inject();
}
