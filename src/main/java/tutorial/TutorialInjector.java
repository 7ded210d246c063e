/*
 * BaseFragment casts its generated component to this to inject TutorialFragment.
 */
package tutorial;

import com.brilaro.student.screens.tutorial.TutorialFragment;

/**
 * Injects dependencies into the tutorial fragment.
 */
public interface TutorialInjector {
    void injectTutorialFragment(TutorialFragment fragment);
}
