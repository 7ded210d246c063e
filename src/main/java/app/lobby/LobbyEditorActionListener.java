/*
 * Handles the editor action of the lobby's large user name field: on action id 6 it submits the
 * trimmed name to EditUsernameViewModel, but only when the view model allows submitting.
 */
package app.lobby;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brilaro.student.screens.lobby.LobbyFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LobbyEditorActionListener implements TextView.OnEditorActionListener {
    public final LobbyFragment fragment;

    public LobbyEditorActionListener(LobbyFragment lobbyFragment) {
        this.fragment = lobbyFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LobbyFragment lobbyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lobbyFragment, "this$0");
        // canSubmit is checked first; when it is false nothing is submitted, yet the action id
        // still decides the return value below.
        if (lobbyFragment.getEditUsernameViewModel().canSubmit() && actionId == 6) {
            EditUsernameViewModel editUsernameViewModel = lobbyFragment.getEditUsernameViewModel();
            Editable text = lobbyFragment.getBinding().largeUserName.getText();
            String raw;
            String trimmed;
            // A null Editable yields null rather than an empty string; otherwise whitespace at
            // both ends is removed, e.g. "  Ann " becomes "Ann".
            if (text != null && (raw = text.toString()) != null) {
                trimmed = StringsKt.trim(raw).toString();
            } else {
                trimmed = null;
            }
            editUsernameViewModel.finishEditingName(trimmed);
        }
        // Action id 6 is always reported as handled, even when nothing was submitted; any other id
        // returns false so the default handling runs.
        if (actionId == 6) {
            return true;
        }
        return false;
    }
}
