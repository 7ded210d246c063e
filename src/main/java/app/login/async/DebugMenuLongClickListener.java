/*
 * Long-press handler that opens the setup fragment's debug menu over the fragment's activity.
 */
package app.login.async;

import android.view.View;

import app.debugui.DebugMenu;

import com.brilaro.student.screens.login.SetupFragment;

public final class DebugMenuLongClickListener implements View.OnLongClickListener {

    public final SetupFragment fragment;

    public DebugMenuLongClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        DebugMenu debugMenu = fragment.debugMenu;
        debugMenu.showMenu(fragment.requireActivity());
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
