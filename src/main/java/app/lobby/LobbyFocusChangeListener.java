/*
 * Ties focus on the lobby's user name field to editing: losing focus submits the trimmed name to
 * EditUsernameViewModel, and gaining focus while the view model does not allow submitting drops
 * the focus at once.
 */
package app.lobby;

import android.text.Editable;
import android.view.View;

import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LobbyFocusChangeListener implements View.OnFocusChangeListener {
    public final LobbyFragment fragment;

    public LobbyFocusChangeListener(LobbyFragment lobbyFragment) {
        this.fragment = lobbyFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        LobbyFragment lobbyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
        // Submitting on focus loss does not consult canSubmit, unlike the editor action listener.
        if (!hasFocus) {
            EditUsernameViewModel editUsernameViewModel = lobbyFragment.getEditUsernameViewModel();
            Editable text = lobbyFragment.getBinding().largeUserName.getText();
            String raw;
            String trimmed;
            // A null Editable gives null; otherwise whitespace at both ends is removed before
            // finishEditingName.
            if (text != null && (raw = text.toString()) != null) {
                trimmed = StringsKt.trim(raw).toString();
            } else {
                trimmed = null;
            }
            editUsernameViewModel.finishEditingName(trimmed);
        } else if (!lobbyFragment.getEditUsernameViewModel().canSubmit()) {
            // Clearing focus fires this listener again with hasFocus false, which then submits the
            // current text.
            lobbyFragment.getBinding().largeUserName.clearFocus();
        }
    }
}
