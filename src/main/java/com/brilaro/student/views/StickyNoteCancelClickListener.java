/*
 * A click listener that holds a web view and its sticky-note dialog. On each click it checks both
 * for null, clears the web view's focus and then dismisses the dialog.
 */
package com.brilaro.student.views;

import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.util.ViewUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The sticky-note dialog's cancel button: the focus is reset before the dialog is dismissed. (The
 * last branch of app.conference.ui.ActionClickListener, which hands the click on to this class;
 * that hub also casts to the conference and playback screens.)
 */
public final class StickyNoteCancelClickListener implements View.OnClickListener {
    /**
     * Both fields are set once by the constructor and read on every click.
     */
    public final TouchableWebView touchableWebView;
    public final AlertDialog dialog;

    public StickyNoteCancelClickListener(TouchableWebView touchableWebView, AlertDialog dialog) {
        this.touchableWebView = touchableWebView;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TouchableWebView touchableWebView = this.touchableWebView;
        // The AlertDialog is held as its AppCompatDialog supertype, which is all dismiss needs.
        AppCompatDialog alertDialog2 = this.dialog;
                List<String> list = TouchableWebView.COLOR_PALETTE;
                // Kotlin's null checks: a null field throws here, before the focus is touched or
                // the dialog is dismissed.
                Intrinsics.checkNotNullParameter(touchableWebView, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog2, "$dialog");
                // Focus is reset before dismissing the dialog.
                ViewUtils.resetFocus(touchableWebView);
                // The dismissal comes last, so the focus reset runs while the dialog is still
                // shown.
                alertDialog2.dismiss();
    }
}
