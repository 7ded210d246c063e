/*
 * A long-press handler that opens the conference fragment's debug menu on the hosting activity.
 */
package app.conference.ui;

import android.view.View;

import com.brilaro.student.screens.conference.ConferenceFragment;
import app.debugui.DebugMenu;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class DebugMenuLongClickListener implements View.OnLongClickListener {
    public final ConferenceFragment fragment;

    public DebugMenuLongClickListener(ConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        KProperty<Object>[] conferenceProperties = ConferenceFragment.delegatedProperties;
        ConferenceFragment conferenceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conferenceFragment, "this$0");
        DebugMenu debugMenu = conferenceFragment.debugMenu;
        // debugMenu is a late-initialized property. If it was never set, the long press throws
        // UninitializedPropertyAccessException instead of showing the menu.
        if (debugMenu != null) {
            debugMenu.showMenu(conferenceFragment.requireActivity());
            // Returning true marks the long press as consumed, so Android does not also deliver a
            // regular click on release.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("debugMenu");
        // This line is unreachable because the call above always throws; it only gives the method
        // an exit for its boolean return.
        throw null;
    }
}
