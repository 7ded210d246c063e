/*
 * Cast target for the generated component, used once per fragment from onAttach.
 */
package app.background2;

/**
 * Injection entry point for BackgroundSelectFragment.
 */
public interface BackgroundSelectFragmentInjector {
    void injectBackgroundSelectFragment(BackgroundSelectFragment backgroundSelectFragment);
}
