/*
 * Opens the fragment's debug menu over its activity when the user long-presses a view.
 */
package app.dashboard.listeners;

import android.view.View;

import app.debugui.DebugMenu;
import com.brilaro.student.screens.dashboard.DashboardFragment;

public final class DebugMenuLongClickListener implements View.OnLongClickListener {
    public final DashboardFragment fragment;

    public DebugMenuLongClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        DashboardFragment fragment = this.fragment;
        DebugMenu debugMenu = fragment.debugMenu;
        // requireActivity throws if the fragment is not attached at the moment of the long press.
        debugMenu.show(fragment.requireActivity());
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
