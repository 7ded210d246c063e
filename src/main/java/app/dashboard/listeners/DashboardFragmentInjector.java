/*
 * Method the component uses to inject the dashboard fragment's dependencies.
 */
package app.dashboard.listeners;

import com.brilaro.student.screens.dashboard.DashboardFragment;

public interface DashboardFragmentInjector {
    void injectFragment(DashboardFragment fragment);
}
