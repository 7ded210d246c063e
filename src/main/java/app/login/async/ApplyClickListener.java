/*
 * Handles the setup screen's apply tap: hides the keyboard, clears focus from both fields, reads
 * the host and environment text, and launches applyContinuation with both strings in the
 * fragment's lifecycle scope. That scope cancels the work when the fragment's lifecycle is
 * destroyed.
 */
package app.login.async;

import android.text.Editable;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.util.SystemBarUtils;
import com.brilaro.student.screens.login.SetupFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The setup screen's apply button: applies the typed server host and environment. (Variant 2 of
 * app.background2.ActionClickListener, which hands the click on to this class.)
 */
public final class ApplyClickListener implements View.OnClickListener {
    /**
     * The screen whose binding and lifecycle scope each click uses.
     */
    public final SetupFragment fragment;

    public ApplyClickListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts empty so a missing second input is passed on as "" rather than null.
        String secondText = "";
        SetupFragment fragment = this.fragment;
                // The keyboard is hidden and both inputs lose focus before their values are read.
                SystemBarUtils.hideKeyboard(fragment);
                fragment.getBinding().hostnameInput.clearFocus();
                fragment.getBinding().environmentInput.clearFocus();
                Editable text = fragment.getBinding().hostnameInput.getText();
                String firstText;
                // A null Editable falls back to "", so ApplyContinuation always gets non-null
                // strings.
                if (text == null || (firstText = text.toString()) == null) {
                    firstText = "";
                }
                Editable text1 = fragment.getBinding().environmentInput.getText();
                if (text1 != null) {
                    String value = text1.toString();
                    if (value != null) {
                        secondText = value;
                    }
                }
                // A lambda captures only final values.
                final String server = firstText;
                final String domain = secondText;
                // Started with the default start mode, so applyContinuation is scheduled at once
                // with the two strings captured at tap time; edits made after the tap do not reach
                // it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyContinuationKt.applyContinuation(fragment, server, domain, continuation));
    }
}
