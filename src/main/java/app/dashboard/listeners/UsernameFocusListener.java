/*
 * Saves the trimmed username when the name field loses focus, and pushes focus back out of the
 * field when editing is not allowed.
 */
package app.dashboard.listeners;

import android.text.Editable;
import android.view.View;

import com.brilaro.student.screens.dashboard.DashboardFragment;
import com.brilaro.student.viewmodel.EditUsernameViewModel;
import kotlin.text.StringsKt;

public final class UsernameFocusListener implements View.OnFocusChangeListener {
    public final DashboardFragment fragment;

    public UsernameFocusListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DashboardFragment fragment = this.fragment;
        // Losing focus saves every time, whether or not the name is editable.
        if (!hasFocus) {
            EditUsernameViewModel model = fragment.getEditUsernameViewModel();
            Editable text = fragment.getBinding().userNameInput.getText();
            String raw;
            String trimmed;
            // Null text gives null; otherwise surrounding whitespace is stripped, so "  Ann "
            // becomes "Ann".
            if (text != null && (raw = text.toString()) != null) {
                trimmed = StringsKt.trim(raw).toString();
            } else {
                trimmed = null;
            }
            model.updateUsername(trimmed);
        } else if (!fragment.getEditUsernameViewModel().isEditable()) {
            // Clearing focus triggers this listener again with hasFocus false, so the current text
            // is saved once more through the branch above.
            fragment.getBinding().userNameInput.clearFocus();
        }
    }
}
