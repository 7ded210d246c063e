/*
 * Defines the injection entry point that the activity's component implements.
 */
package mainscreen;

import com.brilaro.student.screens.main.MainActivity;

/**
 * Implemented by the activity component that the main activity's base gets from
 * generatedComponent().
 */
public interface MainActivityInjector {
    /**
     * MainActivityBase.inject calls this once per activity.
     */
    void injectMainActivity(MainActivity mainActivity);
}
