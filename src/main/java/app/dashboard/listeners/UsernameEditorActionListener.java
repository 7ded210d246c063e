/*
 * Saves the trimmed username when the keyboard's Done action fires while the name can be edited,
 * then hides the keyboard.
 */
package app.dashboard.listeners;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.util.SystemBarUtils;
import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import kotlin.text.StringsKt;

public final class UsernameEditorActionListener implements TextView.OnEditorActionListener {
    public final DashboardFragment fragment;

    public UsernameEditorActionListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        DashboardFragment fragment = this.fragment;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (fragment.getEditUsernameViewModel().isEditable() && actionId == 6) {
            EditUsernameViewModel model = fragment.getEditUsernameViewModel();
            Editable text = fragment.getBinding().userNameInput.getText();
            String raw;
            String trimmed;
            // Empty or null text is handled separately: null text gives null, and "  Ann " gives
            // "Ann".
            if (text != null && (raw = text.toString()) != null) {
                trimmed = StringsKt.trim(raw).toString();
            } else {
                trimmed = null;
            }
            // The view model receives either null or the trimmed text.
            model.updateUsername(trimmed);
            // Hiding the keyboard uses the fragment's context, so this throws if the fragment is
            // detached.
            SystemBarUtils.hideKeyboard(fragment.requireContext());
        }
        // Done is reported as handled even when editing is off, which stops the default Done
        // behaviour; any other action returns false.
        return actionId == 6;
    }
}
