package app.ui.widgets;

import android.view.View;

import com.brilaro.student.databinding.StickyNoteDialogBinding;
import com.brilaro.student.views.TouchableWebView;

import app.ui.util.ViewUtils;

import java.util.List;

/**
 * Save button of the sticky note dialog. It passes the chosen colour and the entered text to the
 * save action, then closes the dialog.
 */
public final class StickyNoteSaveClickListener implements View.OnClickListener {

    public final TouchableWebView webView;

    public final cn.p_2 saveAction;

    public final dn.y_2 currentColorRef;

    public final StickyNoteDialogBinding dialogBinding;

    public final androidx.appcompat.app.b_2 noteDialog;

    public StickyNoteSaveClickListener(TouchableWebView webView, cn.p_2 saveAction, dn.y_2 currentColorRef, StickyNoteDialogBinding dialogBinding, androidx.appcompat.app.b_2 noteDialog) {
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
        dn.m_2.f(this$0, "this$0");
        cn.p_2 save = this.saveAction;
        dn.m_2.f(save, "$save");
        dn.y_2 currentColor = this.currentColorRef;
        dn.m_2.f(currentColor, "$currentColor");
        StickyNoteDialogBinding binding = this.dialogBinding;
        dn.m_2.f(binding, "$binding");
        androidx.appcompat.app.b_2 dialog = this.noteDialog;
        dn.m_2.f(dialog, "$dialog");
        // The system bars are restored before saving, so they come back even if the save action
        // throws.
        ViewUtils.showSystemBarsForView(this$0);
        // currentColor.a holds the colour last picked in the dialog, as updated by
        // ColorApplyClickListener.
        save.invoke(currentColor.a, binding.input.getText().toString());
        dialog.dismiss();
    }
}
