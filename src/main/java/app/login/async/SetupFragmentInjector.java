/*
 * Injection entry point that fills a SetupFragment's dependencies, called once from its base's
 * onAttach.
 */
package app.login.async;

import com.brilaro.student.screens.login.SetupFragment;

public interface SetupFragmentInjector {
    void injectSetupFragment(SetupFragment fragment);
}
