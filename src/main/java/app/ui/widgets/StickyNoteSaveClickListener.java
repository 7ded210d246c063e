/*
 * Save button handler for the sticky-note dialog. It shows the system bars again around the web
 * view, passes the chosen colour and typed text to the save callback, then closes the dialog.
 */
package app.ui.widgets;

import android.view.View;

import com.brilaro.student.databinding.StickyNoteDialogBinding;
import com.brilaro.student.views.TouchableWebView;

import app.ui.util.ViewUtils;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.app.AlertDialog;

public final class StickyNoteSaveClickListener implements View.OnClickListener {

    public final TouchableWebView webView;

    /**
     * Called with two arguments: the colour first and the note text second.
     */
    public final Function2 saveAction;

    /**
     * Read at click time rather than copied in the constructor, so a colour picked after this
     * listener was made still reaches save.
     */
    public final Ref.ObjectRef currentColorRef;

    /**
     * binding.input supplies the note text, read when Save is clicked.
     */
    public final StickyNoteDialogBinding dialogBinding;

    public final AlertDialog noteDialog;

    public StickyNoteSaveClickListener(TouchableWebView webView, Function2 saveAction, Ref.ObjectRef currentColorRef, StickyNoteDialogBinding dialogBinding, AlertDialog noteDialog) {
        this.webView = webView;
        this.saveAction = saveAction;
        this.currentColorRef = currentColorRef;
        this.dialogBinding = dialogBinding;
        this.noteDialog = noteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<String> palette = TouchableWebView.COLOR_PALETTE;
        TouchableWebView this$0 = this.webView;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2 save = this.saveAction;
        Intrinsics.checkNotNullParameter(save, "$save");
        Ref.ObjectRef currentColor = this.currentColorRef;
        Intrinsics.checkNotNullParameter(currentColor, "$currentColor");
        StickyNoteDialogBinding binding = this.dialogBinding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        AlertDialog dialog = this.noteDialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The bars are restored first, before any result from the callback.
        ViewUtils.showSystemBarsForView(this$0);
        // currentColor.element holds the colour last picked in the dialog, as updated by
        // ColorApplyClickListener.
        save.invoke(currentColor.element, binding.input.getText().toString());
        // Dismiss comes last, so if save throws, the dialog stays open with its text.
        dialog.dismiss();
    }
}
