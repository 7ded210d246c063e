/*
 * Selects the tab at a stored index on a TabView when run, so that selection can be put off to a
 * later time.
 */
package app.ui.animation;

import com.brilaro.student.ui.view.TabView;

public class TabScrollRunnable implements Runnable {
    public final int index;
    public final TabView tabView;

    public TabScrollRunnable(TabView tabView, int index) {
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void run() {
        tabView.selectTabAt(index);
    }
}
