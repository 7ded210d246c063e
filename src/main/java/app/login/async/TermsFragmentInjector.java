/*
 * Injection entry point for the terms fragment, called at most once from either onAttach overload.
 */
package app.login.async;

public interface TermsFragmentInjector {
    void injectTermsFragment();
}
