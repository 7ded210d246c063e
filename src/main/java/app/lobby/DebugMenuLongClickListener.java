/*
 * Opens the lobby's debug menu in the host activity when the view it is attached to is long
 * pressed.
 */
package app.lobby;

import android.view.View;

import app.debugui.DebugMenu;

import com.brilaro.student.screens.lobby.LobbyFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class DebugMenuLongClickListener implements View.OnLongClickListener {
    public final LobbyFragment fragment;

    public DebugMenuLongClickListener(LobbyFragment lobbyFragment) {
        this.fragment = lobbyFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        LobbyFragment lobbyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
        DebugMenu debugMenu = lobbyFragment.debugMenu;
        // debugMenu is set late: while it is still null the Kotlin helper throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        // Returning true marks the long click as consumed.
        if (debugMenu != null) {
            debugMenu.showMenu(lobbyFragment.requireActivity());
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("debugMenu");
        throw null;
    }
}
